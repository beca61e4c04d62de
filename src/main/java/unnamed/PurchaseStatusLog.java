/*
 * A protobuf-style message with one int status field. The static block builds a shared default
 * instance and registers it, and newBuilder and dynamicMethod both work from that instance.
 */
package unnamed;

/** Log of a purchase status change. */
public final class PurchaseStatusLog extends MessageO {
    private static final PurchaseStatusLog DEFAULT_INSTANCE;
    private int bitField0_;
    private int status_;

    static {
        PurchaseStatusLog defaultInstance = new PurchaseStatusLog();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(PurchaseStatusLog.class, defaultInstance);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setStatus(PurchaseStatusLog log, int status) {
        log.status_ = status;
        // Bit 1 of bitField0_ marks status as set, so a status of 0 still counts as present.
        log.bitField0_ |= 1;
    }

    public int getStatus() {
        return status_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        
        return standardMethod(method, DEFAULT_INSTANCE);
    }
}
