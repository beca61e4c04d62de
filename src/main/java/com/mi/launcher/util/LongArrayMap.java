/*
 * Adds map-style helpers, a copy in key order and a value iterator to LongSparseArray, which keeps
 * its keys sorted. The iterator reads the live array by index, so a removal through it shifts
 * later entries down.
 */
package com.mi.launcher.util;

import android.util.LongSparseArray;

import java.util.Iterator;

/**
 * A map from long ids to items (the folders by id) that a for-each loop walks in key order.
 */
public class LongArrayMap<E> extends LongSparseArray<E> implements Iterable<E> {

    public boolean containsKey(long key) {
        return indexOfKey(key) >= 0;
    }

    public boolean isEmpty() {
        return size() <= 0;
    }

    @Override
    public LongArrayMap<E> clone() {
        LongArrayMap<E> copy = new LongArrayMap<E>();
        for (int i = 0; i < size(); i++) {
            copy.put(keyAt(i), valueAt(i));
        }
        return copy;
    }

    @Override
    public Iterator<E> iterator() {
        return new ValueIterator();
    }

    private final class ValueIterator implements Iterator<E> {
        private int mNextIndex = 0;

        @Override
        public boolean hasNext() {
            return mNextIndex < size();
        }

        @Override
        public E next() {
            return valueAt(mNextIndex++);
        }

        @Override
        public void remove() {
            // Stepping back first removes the value that next just returned and leaves the index
            // on the entry that slid into its place.
            removeAt(--mNextIndex);
        }
    }
}
