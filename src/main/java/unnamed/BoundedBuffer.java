package unnamed;

/** A fixed array of items of which the first limit are in use. */
public final class BoundedBuffer {
    public final Object[] items;
    public int limit;

    public BoundedBuffer(int capacity) {
        this.items = new Object[capacity];
        this.limit = capacity;
    }
}
