package unnamed;

import java.util.HashMap;

/** A map from long keys to values. */
public final class LongObjectMap {
    private final HashMap<Long, Object> map;

    /** An empty map; the argument (a map to copy, or null) gives its first entries. */
    public LongObjectMap(LongObjectMap source) {
        map = source == null ? new HashMap<>() : new HashMap<>(source.map);
    }

    public LongObjectMap(int capacity) {
        map = new HashMap<>(Math.max(capacity, 1));
    }

    public Object get(long key) {
        return map.get(key);
    }

    public void put(long key, Object value) {
        map.put(key, value);
    }

    public Object remove(long key) {
        return map.remove(key);
    }

    public int size() {
        return map.size();
    }
}
