package launcher.common.util;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Small helpers of the theme store screens. */
public final class Utilities {
    private Utilities() {
    }

    /** Density-independent pixels to whole pixels, rounded. */
    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
