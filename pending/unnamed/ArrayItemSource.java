/*
 * Serves each item by indexing the array returned from the wrapped source's getValues; an
 * out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class ArrayItemSource extends FragmentStateBase {
    public final AdapterSource source;

    public ArrayItemSource(AdapterSource source) {
        super(source);
        this.source = source;
    }

    @Override
    public final Object getItem(int index) {
        return this.source.getValues()[index];
    }
}
