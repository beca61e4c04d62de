package unnamed;

/**
 * Makes the schema info of the message types it supports.
 */
public interface MessageFactory {
    MessageSchemaInfo createMessage(Class messageType);
    
    boolean isSupported(Class messageType);
}
