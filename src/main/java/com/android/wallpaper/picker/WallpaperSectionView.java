package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The wallpaper section of the customisation picker. {@link #previewScale} is the size, against
 * the screen, the picker draws wallpaper previews at (1 on low-memory devices).
 */
public class WallpaperSectionView extends FrameLayout {
    /** The scale of the preview bitmaps against the screen size. */
    public static float previewScale = 0.5f;

    public WallpaperSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
