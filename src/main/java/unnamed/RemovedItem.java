/*
 * Wraps a removed record; toString shows it as Removed[...] using the record's own toString.
 */
package unnamed;

public final class RemovedItem
{
    public final ItemRecord item;
    
    public RemovedItem(final ItemRecord item) {
        this.item = item;
    }
    
    @Override
    public final String toString() {
        return "Removed[" + this.item + "]";
    }
}
