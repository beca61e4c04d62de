/*
 * Walks an IndexedList in both directions from a starting index without allowing changes: add and
 * set always throw, and only next and previous move the cursor. The size is captured once at
 * construction, so hasNext compares against that snapshot, not the list's current size.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends BaseIterator implements ListIterator {
    public final IndexedList list;
    public int cursor;
    public final int size;

    public ReadOnlyListIterator(IndexedList source, int index) {
        super(1);
        int size = source.size();
        // The index may equal size, which starts the iterator past the last element. With size 3
        // and index 3, hasNext is false and previous returns element 2.
        if (index < 0 || index > size) {
            WarningLogger.report(BoundsMessages.outOfRange(index, size, "index"));
            throw null;
        }
        this.size = size;
        this.cursor = index;
        this.list = source;
    }

    public final Object getItem(int index) {
        return list.get(index);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object item = getItem(this.cursor);
            this.cursor++;
            return item;
        }
        // With no next element, ErrorLogger2.report is called and null follows instead of an item.
        ErrorLogger2.report();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.cursor - 1;
            this.cursor = i;
            return getItem(i);
        }
        ErrorLogger2.report();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
