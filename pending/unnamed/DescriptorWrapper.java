/*
 * A MessageBuilder built from a Descriptor that reports the inherited type as its Descriptor and
 * clones itself through copy().
 */
package unnamed;

public final class DescriptorWrapper extends MessageBuilder implements Typed {
    @Override
    public final Descriptor getType() {
        return type;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public DescriptorWrapper(Descriptor descriptor) {
        super(descriptor);
    }
}
