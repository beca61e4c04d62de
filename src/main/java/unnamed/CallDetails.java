/*
 * A message holding one boolean flag, whose presence bit is kept in bitField0_. A static default
 * instance is registered with BaseMessage when the class loads and serves as the prototype for
 * builders and the standard methods.
 */
package unnamed;

/** Details of one billing call: whether the flag the caller passes was set. */
public final class CallDetails extends BaseMessage {
    private static final CallDetails DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean flag_;

    static {
        CallDetails defaultInstance = new CallDetails();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(CallDetails.class, defaultInstance);
    }

    public static CallDetailsBuilder newBuilder() {
        return (CallDetailsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFlag(CallDetails details, boolean flag) {
        details.flag_ = flag;
        // Sets bit 1 along with the value, recording that the flag was set even when it is false.
        details.bitField0_ |= 1;
    }

    public boolean getFlag() {
        return flag_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        if (method == METHOD_NEW_BUILDER) return new CallDetailsBuilder(DEFAULT_INSTANCE);
        return standardMethod(method, DEFAULT_INSTANCE);
    }
}
