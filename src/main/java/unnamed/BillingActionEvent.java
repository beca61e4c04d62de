/*
 * A lite message whose four optional fields each set a presence bit in bitField0_: 1 action type,
 * 2 action, 4 result, 8 payload. The setters are static and take the event they change.
 */
package unnamed;

/** A billing action event: its type, the action, its result and a payload. Clearing the details drops result and payload. */
public final class BillingActionEvent extends MessageW {
    private static final BillingActionEvent DEFAULT_INSTANCE;
    private int bitField0_;
    private int actionType_;
    private BillingAction action_;
    private BillingResultInfo result_;
    private ActionPayload payload_;

    static {
        // Registered so that BaseMessage.getDefaultInstance finds it; newBuilder and dynamicMethod
        // also start from it.
        BillingActionEvent defaultInstance = new BillingActionEvent();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(BillingActionEvent.class, defaultInstance);
    }

    public static MessageBuilder newBuilder() {
        // standardMethod answers METHOD_NEW_BUILDER with a MessageBuilder over DEFAULT_INSTANCE.
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void clearDetails(BillingActionEvent event) {
        event.result_ = null;
        event.payload_ = null;
        // Clears only the result and payload bits, e.g. 0b1111 becomes 0b0011, so action type and
        // action stay marked.
        event.bitField0_ &= ~(4 | 8);
    }

    public static void setActionType(BillingActionEvent event, int actionType) {
        event.actionType_ = actionType;
        event.bitField0_ |= 1;
    }

    public static void setAction(BillingActionEvent event, BillingAction action) {
        event.action_ = action;
        event.bitField0_ |= 2;
    }

    public static void setResult(BillingActionEvent event, BillingResultInfo result) {
        event.result_ = result;
        event.bitField0_ |= 4;
    }

    public static void setPayload(BillingActionEvent event, ActionPayload payload) {
        event.payload_ = payload;
        event.bitField0_ |= 8;
    }

    public int getActionType() {
        return actionType_;
    }

    public BillingAction getAction() {
        return action_;
    }

    public BillingResultInfo getResult() {
        return result_;
    }

    public ActionPayload getPayload() {
        return payload_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        
        // The event keeps no schema of its own, so it gets the shared answers: always initialized,
        // and an empty SchemaInfo.
        return standardMethod(method, DEFAULT_INSTANCE);
    }
}
