/*
 * Holds a bitmap that may be null and caches its width and height, or 0 for both when it is null.
 * These are reported as both the intrinsic and the minimum size. Drawing stretches the whole
 * bitmap over the bounds through one Paint, which also carries the alpha and colour filter.
 */
package com.mi.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap scaled to its bounds, with filtering, and nothing else: cheaper than a
 * BitmapDrawable for icons and widget previews.
 */
public class FastBitmapDrawable extends Drawable {
    private Bitmap mBitmap;
    /**
     * Kept in its own field so getAlpha can report what setAlpha was given; it starts at fully
     * opaque, 255.
     */
    private int mAlpha;
    private int mWidth;
    private int mHeight;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public FastBitmapDrawable(Bitmap b) {
        mAlpha = 255;
        mBitmap = b;
        if (b != null) {
            mWidth = mBitmap.getWidth();
            mHeight = mBitmap.getHeight();
        } else {
            mWidth = mHeight = 0;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // A null bitmap draws nothing, while its size stays 0.
        if (mBitmap == null) {
            return;
        }
        final Rect r = getBounds();
        // A null source rect takes the whole bitmap, scaled to the bounds: a 96x96 bitmap in 48x48
        // bounds is drawn at half size.
        canvas.drawBitmap(mBitmap, null, r, mPaint);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Always translucent, since the bitmap may have transparent pixels or alpha below 255.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        mPaint.setAlpha(alpha);
    }

    public void setFilterBitmap(boolean filterBitmap) {
        mPaint.setFilterBitmap(filterBitmap);
        // The same flag switches anti-aliasing as well as bitmap filtering.
        mPaint.setAntiAlias(filterBitmap);
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    @Override
    public int getMinimumWidth() {
        return mWidth;
    }

    @Override
    public int getMinimumHeight() {
        return mHeight;
    }

    /**
     * Refreshes the cached size just as the constructor does.
     */
    public void setBitmap(Bitmap b) {
        mBitmap = b;
        if (b != null) {
            mWidth = mBitmap.getWidth();
            mHeight = mBitmap.getHeight();
        } else {
            mWidth = mHeight = 0;
        }
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
