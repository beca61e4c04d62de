/*
 * Singleton factory that supplies message info only for GeneratedMessage subclasses. It asks the
 * class's default instance through dynamicMethod with code 3 and casts the result, logging the
 * error and returning null if that throws. Other classes are reported as illegal arguments, and
 * isSupported applies the same subclass test.
 */
package unnamed;

public final class ProtoMessageInfoFactory implements MessageInfoFactory {
    public static final ProtoMessageInfoFactory INSTANCE;

    static {
        INSTANCE = new ProtoMessageInfoFactory();
    }

    @Override
    public final MessageInfo getMessageInfo(final Class clazz) {
        if (GeneratedMessage.class.isAssignableFrom(clazz)) {
            try {
                return (MessageInfo) GeneratedMessage.getDefaultInstance(clazz.asSubclass(GeneratedMessage.class)).dynamicMethod(3);
            }
            catch (Exception ex) {
                ErrorLogger2.logError("Unable to get message info for ".concat(clazz.getName()), ex);
                return null;
            }
        }
        CoroutineErrors.illegalArgument("Unsupported message type: ".concat(clazz.getName()));
        return null;
    }

    @Override
    public final boolean isSupported(Class clazz) {
        return GeneratedMessage.class.isAssignableFrom(clazz);
    }
}
