/*
 * Message wrapping one BillingResultInfo, with presence bit 1. Its default instance is made when
 * the class loads and registered by class.
 */
package unnamed;

/** Log of a billing result the client received. */
public final class BillingResultLog extends MessageK {
    private static final BillingResultLog DEFAULT_INSTANCE;
    private int bitField0_;
    private BillingResultInfo result_;

    static {
        BillingResultLog defaultInstance = new BillingResultLog();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(BillingResultLog.class, defaultInstance);
    }

    /**
     * The builder comes from createBuilder on the default instance and is typed only as
     * MessageBuilder.
     */
    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setResult(BillingResultLog log, BillingResultInfo result) {
        // Unlike the BillingCallLog setter, null is not checked here, so getResult can return
        // null.
        log.result_ = result;
        log.bitField0_ |= 1;
    }

    public BillingResultInfo getResult() {
        return result_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        
        return standardMethod(method, DEFAULT_INSTANCE);
    }
}
