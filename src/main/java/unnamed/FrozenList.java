/*
 * Copies a collection into an array once and serves reads from it. AbstractList supplies the other
 * list operations, and because set, add and remove are not overridden they throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

/** A list that cannot change after it is made. */
public final class FrozenList<E> extends AbstractList<E> {
    private final Object[] items;

    private FrozenList(Object[] items) {
        this.items = items;
    }

    public static <E> FrozenList<E> copyOf(Collection<? extends E> source) {
        // Elements are copied out of source here, so later changes to source do not reach the
        // returned list.
        return new FrozenList<>(new ArrayList<>(source).toArray());
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
