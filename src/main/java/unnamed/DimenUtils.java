/*
 * Converts dp to whole pixels: the length is scaled by the metrics' density, then rounded, so 10dp
 * at density 2.75 gives 28.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/** dp to pixels. */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
