package unnamed;

/**
 * A value wrapped as it is.
 */
public final class ObjectWrapper extends WrappedValue {
    public ObjectWrapper(Object value) {
        this.value = value;
    }
}
