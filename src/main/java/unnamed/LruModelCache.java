package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A cache of at most maxSize entries that drops the least recently used entry when full. */
public class LruModelCache<K, V> extends LinkedHashMap<K, V> {
    private final long maxSize;

    public LruModelCache(long maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
