/*
 * Caches the map's hash code in mHash, and each mutating override here zeroes it before
 * delegating, so the next hashCode() recomputes it from the parent.
 */
package unnamed;

/**
 * A variation of ArrayMap that stores its hash code, and therefore needs to be cleared/invalidated
 * when modifying.
 */
public final class CachedHashMap extends ArrayMapBase {
    /**
     * Zero means not yet computed, so a map whose real hash is 0 recomputes it on every hashCode()
     * call.
     */
    public int mHash;

    public CachedHashMap(int capacity) {
        super(capacity);
    }

    @Override
    public final void clear() {
        // Zeroed before delegating, so the cache is already invalid even if the parent call
        // throws.
        mHash = 0;

        super.clear();
    }

    @Override
    public final void putAll(ArrayMapBase map) {
        mHash = 0;

        super.putAll(map);
    }

    @Override
    public final Object removeAt(int index) {
        mHash = 0;

        return super.removeAt(index);
    }

    @Override
    public final int hashCode() {
        if (mHash == 0) {
            mHash = super.hashCode();
        }

        return mHash;
    }

    @Override
    public final Object setValueAt(int index, Object value) {
        mHash = 0;

        return super.setValueAt(index, value);
    }

    @Override
    public final Object put(Object key, Object value) {
        mHash = 0;

        return super.put(key, value);
    }
}
