package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The wallpaper section of the customisation picker: it shows the current wallpaper's preview,
 * drawn at {@link #previewScale} of the screen size (1 on low-memory devices, where smaller copies
 * are not worth the extra bitmaps).
 */
public class WallpaperSectionView extends FrameLayout {
    /** The scale of the preview bitmaps against the screen size. */
    public static float previewScale = 0.5f;

    public WallpaperSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
