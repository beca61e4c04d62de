package com.lib.parallax.wallpaper;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import unnamed.PreviewState;

/**
 * The GL view the parallax preview draws its layers in; state holds the layers shown, and
 * locationBuffer is reused to read the view's place on screen for touch input.
 */
public class PreviewGLSurfaceView extends GLSurfaceView {
    public final int[] locationBuffer = new int[2];
    public PreviewState state;

    public PreviewGLSurfaceView(Context context) {
        super(context);
    }

    public PreviewGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
