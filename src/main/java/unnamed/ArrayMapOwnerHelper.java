package unnamed;

import android.util.LongSparseArray;

/** Hands an owner the values it keeps by long key. */
public final class ArrayMapOwnerHelper {
    private ArrayMapOwnerHelper() {
    }

    public static void attach(AbstractArrayMapOwner owner, LongSparseArray<?> values) {
        owner.values = values;
    }
}
