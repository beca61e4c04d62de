/*
 * Message that carries one call's CallDetails, with a presence bit in bitField0_. A single
 * instance is made when the class loads and registered by class, and it seeds every builder.
 */
package unnamed;

/** Log of one billing call, with its details. */
public final class BillingCallLog extends MessageI {
    /**
     * The shared empty message, used both for registration and as the start of each builder.
     */
    private static final BillingCallLog DEFAULT_INSTANCE;
    /**
     * Bit 1 is set once details are stored.
     */
    private int bitField0_;
    private CallDetails details_;

    static {
        BillingCallLog defaultInstance = new BillingCallLog();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(BillingCallLog.class, defaultInstance);
    }

    public static BillingCallLogBuilder newBuilder() {
        return (BillingCallLogBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setDetails(BillingCallLog log, CallDetails details) {
        // Null is rejected here, so a null details_ in getDetails can only mean the field was
        // never set.
        java.util.Objects.requireNonNull(details);
        log.details_ = details;
        log.bitField0_ |= 1;
    }

    public CallDetails getDetails() {
        // An unset field reads as the default instance, never null.
        return details_ == null ? (CallDetails) BaseMessage.getDefaultInstance(CallDetails.class) : details_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // A new-builder request wraps the default instance; every other method code goes to
        // standardMethod.
        if (method == METHOD_NEW_BUILDER) return new BillingCallLogBuilder(DEFAULT_INSTANCE);
        return standardMethod(method, DEFAULT_INSTANCE);
    }
}
