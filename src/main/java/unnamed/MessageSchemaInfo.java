package unnamed;

/**
 * What a MessageFactory makes for a message type.
 */
public class MessageSchemaInfo {
}
