/*
 * Converts dp lengths to pixels: applyDimension multiplies by the metrics' density, and Math.round
 * picks the nearest whole pixel, so 3dp at density 1.5 gives 5.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Unit conversions for layouts. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
