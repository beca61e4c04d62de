package unnamed;

// Mutable holder for a long value
public final class ValueHolder {
    /**
     * A public field with no synchronization in this class. It starts at 0.
     */
    public long value;
}
