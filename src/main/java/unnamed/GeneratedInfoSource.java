package unnamed;

import java.lang.reflect.Method;

/**
 * Describes the message classes generated for the lite runtime: each has a static
 * getDefaultInstance whose message info this source returns.
 */
public final class GeneratedInfoSource implements MessageInfoSource {
    public static final GeneratedInfoSource INSTANCE = new GeneratedInfoSource();

    private GeneratedInfoSource() {
    }

    @Override
    public boolean isSupported(Class<?> messageType) {
        try {
            messageType.getDeclaredMethod("getDefaultInstance");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    @Override
    public Object messageInfoFor(Class<?> messageType) {
        try {
            Method method = messageType.getDeclaredMethod("getDefaultInstance");
            return method.invoke(null);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
        }
    }
}
