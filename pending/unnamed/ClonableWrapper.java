/*
 * Final subclass of WrapperBase that exposes the inherited wrapped value and implements clone by
 * returning copy().
 */
package unnamed;

public final class ClonableWrapper extends WrapperBase implements WrappedHolder {
    @Override
    public final WrappedValue getWrapped() {
        return this.wrapped;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public ClonableWrapper(WrappedValue value) {
        super(value);
    }
}
