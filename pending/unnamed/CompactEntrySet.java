/*
 * Entry-set view over an AdapterSource map, so clear, size and removals through it act on the
 * backing map. When the source reports a delegate Map, each operation forwards to that map's
 * entrySet. Otherwise the view works on the source's parallel key and value arrays directly, and
 * iteration uses a PageStateAdapter over the same source.
 */
package unnamed;

import j$.util.Objects;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class CompactEntrySet extends AbstractSet {
    public final AdapterSource backingMap;

    public CompactEntrySet(AdapterSource adapterSource) {
        super();
        this.backingMap = adapterSource;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        this.backingMap.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        AdapterSource adapterSource = this.backingMap;
        Map map = adapterSource.delegateMap();
        if (map != null) {
            return map.entrySet().contains(obj);
        }
        // Objects that are not Map.Entry are never contained, so false is returned before any key
        // lookup.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        int index = adapterSource.indexOf(entry.getKey());
        // A key found at index i matches only if the value stored at index i of the value array
        // equals the entry's value; indexOf gives -1 for a missing key.
        return index != -1 && AdLifecycleHelper.safeEquals(adapterSource.valueArray()[index], entry.getValue());
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        AdapterSource adapterSource = this.backingMap;
        Map map = adapterSource.delegateMap();
        return map != null ? map.entrySet().iterator() : new PageStateAdapter(adapterSource);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        AdapterSource adapterSource = this.backingMap;
        Map map = adapterSource.delegateMap();
        if (map != null) {
            return map.entrySet().remove(obj);
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            // While needsAllocation reports true, no removal is tried and the call falls through
            // to false.
            if (!adapterSource.needsAllocation()) {
                int mask = adapterSource.hashMask();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object table = adapterSource.table;
                Objects.requireNonNull(table);
                // The helper returns the index of the removed slot, or -1 when nothing matched and
                // the source stays unchanged.
                int removedIndex = RewardAdCallback.removeEntry(key, value, mask, table, adapterSource.entryArray(), adapterSource.keyArray(), adapterSource.valueArray());
                if (removedIndex != -1) {
                    // After a removal, moveLastEntry refills the freed slot, the count drops by
                    // one and metadata is raised by 32, in that order.
                    adapterSource.moveLastEntry(removedIndex, mask);
                    adapterSource.count--;
                    adapterSource.metadata += 32;
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        return this.backingMap.size();
    }
}
