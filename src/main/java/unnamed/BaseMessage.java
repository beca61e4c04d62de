package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the small lite messages (LocationMessage and the billing log messages). Each message
 * answers dynamicMethod(n): 1 is-initialized, 3 schema, 4 a new empty instance, 5 a new builder,
 * 6 the default instance. Builders copy a message before they change one already built.
 */
public abstract class BaseMessage {
    private static final ConcurrentHashMap<Class<?>, BaseMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static final int METHOD_IS_INITIALIZED = 1;
    public static final int METHOD_SCHEMA = 3;
    public static final int METHOD_NEW_INSTANCE = 4;
    public static final int METHOD_NEW_BUILDER = 5;
    public static final int METHOD_DEFAULT_INSTANCE = 6;

    public static void registerDefaultInstance(Class<? extends BaseMessage> type, BaseMessage defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public static BaseMessage getDefaultInstance(Class<? extends BaseMessage> type) {
        return DEFAULT_INSTANCES.get(type);
    }

    public abstract Object dynamicMethod(int method);

    public final MessageBuilder createBuilder() {
        return (MessageBuilder) dynamicMethod(METHOD_NEW_BUILDER);
    }

    /** A builder that starts from a copy of this message. */
    public MessageBuilder toBuilder() {
        MessageBuilder builder = createBuilder();
        copyFields(this, builder.instance);
        return builder;
    }

    public BaseMessage newMutableInstance() {
        return (BaseMessage) dynamicMethod(METHOD_NEW_INSTANCE);
    }

    /** Copies every instance field of from's class into to (a shallow copy, as lite messages do). */
    static void copyFields(BaseMessage from, BaseMessage to) {
        for (Class<?> c = from.getClass(); c != null && c != BaseMessage.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                try {
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** dynamicMethod answers shared by the messages that keep no schema of their own. */
    protected final Object standardMethod(int method, BaseMessage defaultInstance) {
        switch (method) {
            case METHOD_IS_INITIALIZED:
                return (byte) 1;
            case METHOD_SCHEMA:
                return new SchemaInfo(defaultInstance, "", new Object[0]);
            case METHOD_NEW_INSTANCE:
                try {
                    return getClass().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case METHOD_NEW_BUILDER:
                return new MessageBuilder(defaultInstance);
            case METHOD_DEFAULT_INSTANCE:
                return defaultInstance;
            default:
                throw new UnsupportedOperationException("method " + method);
        }
    }
}
