package unnamed;

/** A value held for a handler. */
public class WrappedValue {
    public Object value;
}
