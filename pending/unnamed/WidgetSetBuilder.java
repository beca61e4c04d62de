/*
 * Builder for a MessageI message; each setter calls copyOnWrite before it writes the value through
 * a static MessageI setter, and setValueN and setValueR first build the nested builder they are
 * given.
 */
package unnamed;

public final class WidgetSetBuilder extends BaseBuilder {
    public WidgetSetBuilder(BaseMessage baseMessage) {
        super(baseMessage);
    }

    public final void setValueN(MessageNBuilder builder) {
        copyOnWrite();
        MessageI.setValueN((MessageI) this.instance, (MessageN) builder.build());
    }

    public final void setValueR(BuilderQ builderQ) {
        copyOnWrite();
        MessageI.setValueR((MessageI) this.instance, (MessageR) builderQ.build());
    }

    public final void setValueInt(int i) {
        copyOnWrite();
        MessageI.setValueInt((MessageI) this.instance, i);
    }
}
