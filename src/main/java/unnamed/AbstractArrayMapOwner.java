package unnamed;

import android.util.LongSparseArray;

/** Keeps values by long keys (a LongSparseArray) that are handed to it after it is made. */
public abstract class AbstractArrayMapOwner {
    public LongSparseArray<?> values;
}
