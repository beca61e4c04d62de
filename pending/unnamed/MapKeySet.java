/*
 * Presents the keys of a HashMapBuilder as a live set view. Membership, size, clearing and removal
 * all go straight to the builder, so a change through either side shows in the other, while add
 * always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.AbstractMutableSet;

public final class MapKeySet extends AbstractMutableSet {
    public final HashMapBuilder map;

    public MapKeySet(HashMapBuilder builder) {
        this.map = builder;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final int getSize() {
        return this.map.size();
    }

    @Override
    public final Iterator iterator() {
        // Each call builds eight new KeyNodeIterator objects for BuilderKeyIterator, so iterators
        // created one after another never share traversal state.
        NodeIterator[] nodeIterators = new NodeIterator[8];
        for (int i = 0; i < 8; i++) {
            nodeIterators[i] = new KeyNodeIterator();
        }
        return new BuilderKeyIterator(this.map, nodeIterators);
    }

    @Override
    public final boolean remove(Object obj) {
        HashMapBuilder builder = this.map;
        // Checking containsKey first lets remove report false for an absent key without depending
        // on what builder.remove returns.
        if (!builder.containsKey(obj)) {
            return false;
        }
        builder.remove(obj);
        return true;
    }
}
