package com.reveal.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose background is a rounded rectangle of one fill colour, uncovered by a circle that
 * grows from a point (the circular reveal of a folder opening). Until a reveal starts, or after
 * {@link #setToFinishedFrame()}, the whole background shows.
 */
public class RevealBackgroundView extends FrameLayout {
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Path mClip = new Path();
    private int mCornerRadius;
    private long mDuration = 300;
    private float mCenterX;
    private float mCenterY;
    /** Radius of the revealing circle; negative means fully shown. */
    private float mRevealRadius = -1f;

    public RevealBackgroundView(Context context) {
        this(context, null);
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mFillPaint.setColor(0xFFFFFFFF);
    }

    public void setFillPaintColor(int color) {
        mFillPaint.setColor(color);
        invalidate();
    }

    public void setBackgroundRoundCorner(int radius) {
        mCornerRadius = radius;
        invalidate();
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    /** Shows the whole background at once, as at the end of a reveal. */
    public void setToFinishedFrame() {
        mRevealRadius = -1f;
        invalidate();
    }

    /**
     * Returns (started) the reveal from the given point: the circle grows from startRadius (a
     * negative value starts from nothing) until it covers a width x height area.
     */
    public Animator startFromLocationWithWH(int[] location, int startRadius, int width, int height) {
        mCenterX = location[0];
        mCenterY = location[1];
        float endRadius = (float) Math.hypot(Math.max(mCenterX, width - mCenterX),
                Math.max(mCenterY, height - mCenterY));
        ValueAnimator animator = ValueAnimator.ofFloat(Math.max(0, startRadius), endRadius);
        animator.setDuration(mDuration);
        animator.addUpdateListener(a -> {
            mRevealRadius = (float) a.getAnimatedValue();
            if (a.getAnimatedFraction() >= 1f) {
                mRevealRadius = -1f;
            }
            invalidate();
        });
        mRevealRadius = Math.max(0, startRadius);
        invalidate();
        return animator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFillPaint.getAlpha() != 0) {
            mRect.set(0, 0, getWidth(), getHeight());
            int save = canvas.save();
            if (mRevealRadius >= 0f) {
                mClip.reset();
                mClip.addCircle(mCenterX, mCenterY, mRevealRadius, Path.Direction.CW);
                canvas.clipPath(mClip);
            }
            canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mFillPaint);
            canvas.restoreToCount(save);
        }
        super.onDraw(canvas);
    }
}
