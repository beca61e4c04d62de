package unnamed;

/**
 * Builder of a lite message. Callers call copyOnWrite() before each direct write to instance, so a
 * message already returned by build() is never changed afterwards.
 */
public class MessageBuilder {
    protected final BaseMessage defaultInstance;
    public BaseMessage instance;
    protected boolean isBuilt;

    public MessageBuilder(BaseMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.newMutableInstance();
    }

    public final void copyOnWrite() {
        if (isBuilt) {
            BaseMessage copy = defaultInstance.newMutableInstance();
            BaseMessage.copyFields(instance, copy);
            instance = copy;
            isBuilt = false;
        }
    }

    public BaseMessage build() {
        isBuilt = true;
        return instance;
    }
}
