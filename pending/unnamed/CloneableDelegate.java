/*
 * A builder tied to a prototype message: getPrototype returns the base's prototype field, and
 * clone returns the builder copy made by copyBuilder.
 */
package unnamed;

public final class CloneableDelegate extends MessageBuilderBase implements MessageBuilderType {
    @Override
    public final MessageBase getPrototype() {
        return this.prototype;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public CloneableDelegate(MessageBase prototype) {
        super(prototype);
    }
}
