package unnamed;

import java.util.Arrays;
import java.util.Collection;

/** Helpers for int arrays. */
public final class IntArrays {
    private IntArrays() {
    }

    /** The values in iteration order; an empty or null collection gives an empty array. */
    public static int[] toIntArray(Collection<? extends Number> values) {
        if (values == null) {
            return new int[0];
        }
        int[] result = new int[values.size()];
        int i = 0;
        for (Number value : values) {
            result[i++] = value.intValue();
        }
        return result;
    }

    /** Index of key in the ascending array, or (-(insertion point) - 1) when absent. */
    public static int binarySearch(int key, int[] sortedValues) {
        return Arrays.binarySearch(sortedValues, key);
    }
}
