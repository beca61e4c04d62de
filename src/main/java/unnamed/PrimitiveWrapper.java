/*
 * Wraps each given value in a new ObjectWrapper without checking its type.
 */
package unnamed;

public final class PrimitiveWrapper implements WrapperFactory {

    @Override
    public final Class getInputClass() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final WrappedValue wrap(Object value) {
        return new ObjectWrapper(value);
    }
}
