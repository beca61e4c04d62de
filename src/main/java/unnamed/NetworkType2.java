/*
 * Six network policy constants, with a static block that pairs numbers with them.
 */
package unnamed;

import android.util.SparseArray;

public enum NetworkType2 {
    DEFAULT,
    UNMETERED_ONLY,
    UNMETERED_OR_DAILY,
    FAST_IF_RADIO_AWAKE,
    NEVER,
    UNRECOGNIZED;

    static {
        // Number-to-value table; built but not stored
        SparseArray<NetworkType2> array = new SparseArray<>();
        array.put(0, DEFAULT);
        array.put(1, UNMETERED_ONLY);
        array.put(2, UNMETERED_OR_DAILY);
        array.put(3, FAST_IF_RADIO_AWAKE);
        array.put(4, NEVER);
        // The first five numbers equal their ordinals, but UNRECOGNIZED gets -1 rather than its
        // ordinal 5.
        array.put(-1, UNRECOGNIZED);
    }

    NetworkType2() {}
}
