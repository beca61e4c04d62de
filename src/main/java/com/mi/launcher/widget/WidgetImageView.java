/*
 * A view that draws one bitmap shrunk to fit inside its padding, never enlarged, and centred
 * there. onDraw and getBitmapBounds both recompute the destination rectangle from the current
 * size, so the bounds stay right after a resize.
 */
package com.mi.launcher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** Draws a widget's preview bitmap scaled to fit, centred; remembers where it drew it. */
public class WidgetImageView extends View {
    private Bitmap mBitmap;
    private final Rect mDstRect = new Rect();

    public WidgetImageView(Context context) {
        super(context);
    }

    public WidgetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /** Where the bitmap is drawn inside this view (empty without a bitmap). */
    public Rect getBitmapBounds() {
        updateDstRect();
        // Returns a copy, so callers cannot move the rectangle that onDraw uses.
        return new Rect(mDstRect);
    }

    private void updateDstRect() {
        if (mBitmap == null) {
            mDstRect.setEmpty();
            return;
        }
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The scale is the smaller of the width and height ratios, capped at 1. For example, a
        // 200x100 bitmap in a 100x100 content area gets 0.5 and is drawn 100x50.
        float scale = Math.min(1f, Math.min(w / (float) mBitmap.getWidth(), h / (float) mBitmap.getHeight()));
        int bw = Math.round(mBitmap.getWidth() * scale);
        int bh = Math.round(mBitmap.getHeight() * scale);
        int left = getPaddingLeft() + (w - bw) / 2;
        // Splits the leftover space evenly; with 100x50 drawn in 100x100, the top is the top
        // padding plus 25.
        int top = getPaddingTop() + (h - bh) / 2;
        mDstRect.set(left, top, left + bw, top + bh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            updateDstRect();
            canvas.drawBitmap(mBitmap, null, mDstRect, null);
        }
    }
}
