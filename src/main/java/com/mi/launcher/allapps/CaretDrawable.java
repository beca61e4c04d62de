/*
 * Draws a white, round-capped caret as two strokes that meet at a point above the middle of the
 * bounds. The caret's size and stroke width come from dimension resources read once in the
 * constructor. The path is rebuilt on every draw from the current bounds, so it follows any later
 * setBounds call. Alpha and the color filter change the shared paint and ask for a redraw.
 */
package com.mi.launcher.allapps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.mi.launcher.cool.R;

/** The caret (an upward chevron) drawn above the dock to show that the drawer opens upwards. */
public class CaretDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws to avoid allocating a path each frame; draw resets it before use.
     */
    private final Path mPath = new Path();
    private final int mCaretSizePx;

    public CaretDrawable(Context context) {
        mCaretSizePx = context.getResources().getDimensionPixelSize(R.dimen.all_apps_caret_size);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.all_apps_caret_stroke_width));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float stroke = mPaint.getStrokeWidth();
        // The ends are pulled in by a full stroke width so the round caps, which reach half a
        // stroke past each end, stay inside the bounds.
        float left = b.left + stroke;
        float right = b.right - stroke;
        // For bounds 0..100 square and stroke 4, the points are (4,70), (50,30) and (96,70).
        float top = b.top + b.height() * 0.3f;
        float bottom = b.top + b.height() * 0.7f;
        // Without the reset, each draw would append to the segments of the previous one.
        mPath.reset();
        mPath.moveTo(left, bottom);
        mPath.lineTo((left + right) / 2f, top);
        mPath.lineTo(right, bottom);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mCaretSizePx;
    }

    @Override
    public int getIntrinsicHeight() {
        return mCaretSizePx;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Only the thin stroke covers the bounds, so the rest shows through.
        return PixelFormat.TRANSLUCENT;
    }
}
