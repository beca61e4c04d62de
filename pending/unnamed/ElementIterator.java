/*
 * Walks a CompactSet by index over its elements() array and fails fast if the set's modCount
 * changes behind this iterator's back. nextIndex is -1 once the walk is exhausted. lastReturned
 * marks the slot that remove() may delete and is reset to -1 after each removal, so every remove()
 * needs a fresh next() first.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator {
    public int lastReturned;
    public int nextIndex;
    public int expectedModCount;
    public final CompactSet set;

    public ElementIterator(CompactSet set) {
        this.set = set;
        expectedModCount = set.modCount;
        nextIndex = set.isEmpty() ? -1 : 0;
        lastReturned = -1;
    }

    @Override
    public final boolean hasNext() {
        return nextIndex >= 0;
    }

    @Override
    public final Object next() {
        if (set.modCount == expectedModCount) {
            if (hasNext()) {
                lastReturned = nextIndex;
                Object element = set.elements()[nextIndex];
                int next = nextIndex + 1;
                // Example: with size 3 and nextIndex 2, this returns slot 2 and sets nextIndex to
                // -1, which ends the iteration.
                nextIndex = next >= set.size ? -1 : next;
                return element;
            }
            ErrorLogger2.throwNoSuchElement();
            return null;
        }
        ConcurrentModificationChecker.throwConcurrentModification();
        return null;
    }

    @Override
    public final void remove() {
        if (set.modCount == expectedModCount) {
            StateChecks.check("no calls to next() since the last call to remove()", lastReturned >= 0);
            // The step of 32 must match what set.remove adds to modCount, otherwise the next call
            // on this iterator throws.
            expectedModCount += 32;
            Object element = set.elements()[lastReturned];
            set.remove(element);
            // If the removed element was the last one returned, nextIndex goes from -1 to -2, and
            // hasNext still treats that as exhausted.
            nextIndex--;
            lastReturned = -1;
            return;
        }
        ConcurrentModificationChecker.throwConcurrentModification();
    }
}
