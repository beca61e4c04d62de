/*
 * A BoundedCache whose entries are weighed by MeasureResultType.getSize against the maxSize given
 * to the constructor. A null value counts as 1, and evicted values go to the owner's recycler when
 * an owner is set.
 */
package unnamed;

public final class SizedCache extends BoundedCache {
    /**
     * Can stay null; eviction then recycles nothing.
     */
    public ResourceOwner owner;

    @Override
    public final int getSize(Object item) {
        MeasureResultType measure = (MeasureResultType) item;
        if (measure == null) {
            return 1;
        }
        return measure.getSize();
    }

    @Override
    public final void onEvicted(Object entryKey, Object item) {
        CacheKey key = (CacheKey) entryKey;
        MeasureResultType measure = (MeasureResultType) item;
        ResourceOwner resourceOwner = this.owner;
        if (resourceOwner != null && measure != null) {
            resourceOwner.recycler.recycle(measure, true);
        }
    }

    public SizedCache(long maxSize) {
        super(maxSize);
    }
}
