package unnamed;

/**
 * Holds a single instance of element type T that can be recycled.
 */
public interface RecyclableHolder<T> {
    /**
     * Returns the held instance.
     */
    T get();

    /**
     * Returns the size of the held instance.
     */
    int getSize();

    /**
     * Returns the element type.
     */
    Class<T> getElementType();

    /**
     * Recycles the held instance.
     */
    void recycle();
}
