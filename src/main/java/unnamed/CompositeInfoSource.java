/*
 * Delegates to its sources in array order. The first source that supports a message type answers
 * for it, so earlier sources take precedence over later ones.
 */
package unnamed;

/** Asks its sources in order; the first that supports a class describes it. */
public class CompositeInfoSource implements MessageInfoSource {
    /**
     * Empty by default, so no type is supported and messageInfoFor throws until sources are set.
     */
    public MessageInfoSource[] sources = new MessageInfoSource[0];

    @Override
    public boolean isSupported(Class<?> messageType) {
        for (MessageInfoSource source : sources) {
            if (source.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object messageInfoFor(Class<?> messageType) {
        for (MessageInfoSource source : sources) {
            if (source.isSupported(messageType)) {
                return source.messageInfoFor(messageType);
            }
        }
        // Reached only when no source supports the type.
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
