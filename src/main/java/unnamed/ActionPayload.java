/*
 * Holds one string field, data, with a bit in bitField0_ recording that it was set. A single
 * default instance, made when the class loads, is registered with BaseMessage and backs both
 * newBuilder and dynamicMethod.
 */
package unnamed;

/** Payload of a billing action event (for an in-app message, its data). */
public final class ActionPayload extends BaseMessage {
    private static final ActionPayload DEFAULT_INSTANCE;
    private int bitField0_;
    private String data_ = "";

    static {
        ActionPayload defaultInstance = new ActionPayload();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(ActionPayload.class, defaultInstance);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setData(ActionPayload payload, String data) {
        java.util.Objects.requireNonNull(data);
        payload.data_ = data;
        // Bit 0 records that data was set explicitly.
        payload.bitField0_ |= 1;
    }

    public String getData() {
        return data_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        
        return standardMethod(method, DEFAULT_INSTANCE);
    }
}
