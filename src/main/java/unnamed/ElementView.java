package unnamed;

/**
 * A view over a source's elements by index (SourceArrayView).
 */
public abstract class ElementView {
    public final Object base;
    
    protected ElementView(Object base) {
        this.base = base;
    }
    
    public abstract Object getItem(int index);
}
