/*
 * Message with a response code and a debug message, each with its own presence bit in bitField0_
 * (1 for the code, 2 for the message). A default instance is made when the class loads, registered
 * by class, and used to start builders.
 */
package unnamed;

/** A billing result as logged: its response code and debug message. */
public final class BillingResultInfo extends BaseMessage {
    private static final BillingResultInfo DEFAULT_INSTANCE;
    private int bitField0_;
    private int responseCode_;
    /**
     * Starts empty, so getDebugMessage never returns null.
     */
    private String debugMessage_ = "";

    static {
        BillingResultInfo defaultInstance = new BillingResultInfo();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(BillingResultInfo.class, defaultInstance);
    }

    public static BillingResultInfoBuilder newBuilder() {
        return (BillingResultInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setResponseCode(BillingResultInfo info, int responseCode) {
        info.responseCode_ = responseCode;
        // The bit is set for any code, so a code of 0 still counts as present.
        info.bitField0_ |= 1;
    }

    public static void setDebugMessage(BillingResultInfo info, String debugMessage) {
        // A null message is logged as empty.
        info.debugMessage_ = debugMessage == null ? "" : debugMessage;
        info.bitField0_ |= 2;
    }

    public int getResponseCode() {
        return responseCode_;
    }

    public String getDebugMessage() {
        return debugMessage_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // A new-builder request wraps the default instance; other method codes go to
        // standardMethod.
        if (method == METHOD_NEW_BUILDER) return new BillingResultInfoBuilder(DEFAULT_INSTANCE);
        return standardMethod(method, DEFAULT_INSTANCE);
    }
}
