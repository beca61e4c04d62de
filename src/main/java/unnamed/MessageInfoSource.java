package unnamed;

/** Tells whether it describes a message class, and gives that class's message info. */
public interface MessageInfoSource {
    boolean isSupported(Class<?> messageType);

    Object messageInfoFor(Class<?> messageType);
}
