package com.midelor.blur.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.FolderBackgroundDrawable;

/**
 * A view whose background is the blurred wallpaper. A subclass builds the blur drawable in
 * {@link #init} (called once from the constructor) and keeps it aligned with the view's place
 * on screen through {@link #mLocation} and {@link #mLastLocationY}.
 */
public class BlurView extends View {
    /** The blurred wallpaper drawable, null until it is built. */
    public FolderBackgroundDrawable mBlurDrawable;
    /** Scratch for the view's location on screen. */
    public final int[] mLocation = new int[2];
    /** The last on-screen top the drawable was aligned to. */
    public float mLastLocationY = Float.NaN;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Sets the blur up; does nothing here. */
    public void init(Context context) {
    }
}
