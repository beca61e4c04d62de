package com.mi.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.ArrayList;

/**
 * Sizes of the home screen grid: converts between dp and pixels for the device's density.
 */
public class DynamicGrid {
    private final DeviceProfile mProfile;
    private final float mMinWidth;
    private final float mMinHeight;

    /**
     * The grid of this screen: its device profile, with the icon text size weighed from the
     * known screen sizes nearest to this one. Sizes are in pixels: the smallest width and height
     * the screen takes in either orientation, its full size and the part apps can use.
     */
    public DynamicGrid(Context context, Resources resources, int minWidthPx, int minHeightPx,
            int widthPx, int heightPx, int availableWidthPx, int availableHeightPx) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        ArrayList<DeviceProfile> profiles = new ArrayList<>();
        // minimum width dp, minimum height dp, rows, columns, icon dp, text sp, dock icons, dock icon dp
        profiles.add(new DeviceProfile(255, 300, 2, 3, 48, 13, 3, 48));
        profiles.add(new DeviceProfile(255, 400, 3, 3, 48, 13, 3, 48));
        profiles.add(new DeviceProfile(275, 420, 3, 4, 48, 13, 5, 48));
        profiles.add(new DeviceProfile(296, 491.33f, 4, 4, 48, 13, 5, 48));
        profiles.add(new DeviceProfile(359, 518, 4, 4, 56, 13, 5, 56));
        profiles.add(new DeviceProfile(575, 904, 6, 6, 72, 14.4f, 7, 60));
        profiles.add(new DeviceProfile(727, 1207, 5, 8, 80, 14.4f, 9, 64));
        mMinWidth = dpiFromPx(minWidthPx, dm);
        mMinHeight = dpiFromPx(minHeightPx, dm);
        mProfile = new DeviceProfile(context, profiles, mMinWidth, mMinHeight, widthPx, heightPx,
                availableWidthPx, availableHeightPx, resources);
    }

    public DeviceProfile getDeviceProfile() {
        return mProfile;
    }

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
