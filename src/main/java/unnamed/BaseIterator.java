package unnamed;

/**
 * Base of the read-only iterators: remove is refused.
 */
public abstract class BaseIterator {
    public final int kind;
    
    protected BaseIterator(int kind) {
        this.kind = kind;
    }
    
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
