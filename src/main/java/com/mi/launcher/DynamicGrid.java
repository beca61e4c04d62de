package com.mi.launcher;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Sizes of the home screen grid: converts between dp and pixels for the device's density.
 */
public class DynamicGrid {
    /** Pixels for the dp value, rounded to the nearest whole pixel. */
    public static int pxFromDp(float size, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics));
    }

    /** The dp value of the pixels. */
    public static float dpiFromPx(int size, DisplayMetrics metrics) {
        float densityRatio = (float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        return (size / densityRatio);
    }
}
