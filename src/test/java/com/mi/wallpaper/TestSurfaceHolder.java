/*
 * Implements SurfaceHolder with setters that do nothing, no canvas and no surface. A wallpaper
 * engine under test can be handed a holder whose only use is to be compared by identity, as the
 * wallpaper service test does with the camera's preview display.
 */
package com.mi.wallpaper;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/** A surface holder for wallpaper engines under test: no surface, only identity. */
public final class TestSurfaceHolder implements SurfaceHolder {
    public void addCallback(Callback callback) {}
    public void removeCallback(Callback callback) {}
    public boolean isCreating() { return false; }
    public void setType(int type) {}
    public void setFixedSize(int width, int height) {}
    public void setSizeFromLayout() {}
    public void setFormat(int format) {}
    public void setKeepScreenOn(boolean screenOn) {}
    public Canvas lockCanvas() { return null; }
    public Canvas lockCanvas(Rect dirty) { return null; }
    public void unlockCanvasAndPost(Canvas canvas) {}
    /**
     * An empty Rect rather than null, so code reading the frame size sees zero width and height.
     */
    public Rect getSurfaceFrame() { return new Rect(); }
    public Surface getSurface() { return null; }
}
