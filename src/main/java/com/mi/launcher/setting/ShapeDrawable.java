package com.mi.launcher.setting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The dock's background: a coloured shape behind the dock icons. Shapes: 1 platform (a shelf
 * narrower at the top), 2 rectangle, 3 rounded rectangle, 4 arc (a rectangle with a curved top).
 * On the home screen the navigation bar's height at the bottom is left clear unless the
 * background is set to reach under it; the settings preview draws the whole shape.
 */
public class ShapeDrawable extends Drawable {
    public static final int SHAPE_PLATFORM = 1;
    public static final int SHAPE_RECTANGLE = 2;
    public static final int SHAPE_ROUND = 3;
    public static final int SHAPE_ARC = 4;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mCornerRadius;
    private int mShape;
    private int mAlpha;
    private boolean mNavEnable;
    private boolean mIsSetting;
    private int mNavHeight;

    public ShapeDrawable(Context context, int shape, int color, int alpha, boolean navEnable) {
        mShape = shape;
        mNavEnable = navEnable;
        mCornerRadius = 16 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        mAlpha = Math.max(0, Math.min(255, alpha));
    }

    public void setShape(int shape) {
        mShape = shape;
        invalidateSelf();
    }

    /** The shape's colour (its alpha is the drawable's own). */
    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    public void setNavEnable(boolean navEnable) {
        mNavEnable = navEnable;
        invalidateSelf();
    }

    /** The settings preview draws the whole shape, whatever the navigation bar. */
    public void setIsSetting(boolean isSetting) {
        mIsSetting = isSetting;
        invalidateSelf();
    }

    public void setNavHeight(int navHeight) {
        mNavHeight = Math.max(0, navHeight);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float bottom = b.bottom;
        // The platform never reaches under the navigation bar.
        if (!mIsSetting && (!mNavEnable || mShape == SHAPE_PLATFORM)) {
            bottom -= mNavHeight;
        }
        if (bottom <= b.top) {
            return;
        }
        mRect.set(b.left, b.top, b.right, bottom);
        mPaint.setAlpha(mAlpha);
        switch (mShape) {
            case SHAPE_PLATFORM: {
                float inset = mRect.width() * 0.06f;
                mPath.reset();
                mPath.moveTo(mRect.left + inset, mRect.top);
                mPath.lineTo(mRect.right - inset, mRect.top);
                mPath.lineTo(mRect.right, mRect.bottom);
                mPath.lineTo(mRect.left, mRect.bottom);
                mPath.close();
                canvas.drawPath(mPath, mPaint);
                break;
            }
            case SHAPE_ROUND:
                canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);
                break;
            case SHAPE_ARC: {
                float rise = Math.min(mRect.height() / 3f, 2 * mCornerRadius);
                mPath.reset();
                mPath.moveTo(mRect.left, mRect.top + rise);
                mPath.quadTo(mRect.centerX(), mRect.top - rise, mRect.right, mRect.top + rise);
                mPath.lineTo(mRect.right, mRect.bottom);
                mPath.lineTo(mRect.left, mRect.bottom);
                mPath.close();
                canvas.drawPath(mPath, mPaint);
                break;
            }
            case SHAPE_RECTANGLE:
            default:
                canvas.drawRect(mRect, mPaint);
                break;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = Math.max(0, Math.min(255, alpha));
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
