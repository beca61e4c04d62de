package unnamed;

/** Client info sent with each billing log event: the client version, the quantity of the call and the event time. */
public final class ClientInfo extends FieldA {
    private static final ClientInfo DEFAULT_INSTANCE;
    private int bitField0_;
    private String version_ = "";
    private int quantity_;
    private long timestamp_;

    static {
        ClientInfo defaultInstance = new ClientInfo();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(ClientInfo.class, defaultInstance);
    }

    public static ClientInfoBuilder newBuilder() {
        return (ClientInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setQuantity(ClientInfo info, int quantity) {
        info.quantity_ = quantity;
        info.bitField0_ |= 2;
    }

    public static void setTimestamp(ClientInfo info, long timestamp) {
        info.timestamp_ = timestamp;
        info.bitField0_ |= 4;
    }

    public int getQuantity() {
        return quantity_;
    }

    public long getTimestamp() {
        return timestamp_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        if (method == METHOD_NEW_BUILDER) return new ClientInfoBuilder(DEFAULT_INSTANCE);
        return standardMethod(method, DEFAULT_INSTANCE);
    }
}
