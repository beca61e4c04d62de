/*
 * Draws a looping ripple: a filled circle at the view's center grows from radius 0 while fading.
 * Once it passes midRadius, a second circle, smaller by midRadius, trails it. Two repeating linear
 * animators of equal duration drive the shared radius and alpha fields. They are created on the
 * first measure with a non-zero size, restarted on attach and cancelled on detach.
 */
package com.mi.launcher.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class HomeSettingRippleView extends View{
    /**
     * Written by the animators and read in onDraw; both circles share this alpha.
     */
    private int mAlpha;
    private float mRadius;
    private int mWidth;
    private int mHeight;
    private float cx;
    private float cy;
    /**
     * Gap in pixels between the outer and inner circle, and the extra amount the radius animation
     * runs past the center, so the inner circle keeps growing.
     */
    private final float midRadius = 100;
    /**
     * Cycle length in milliseconds, shared by both animators so the fade and the growth stay in
     * phase.
     */
    private final int duration = 1500;
    private ValueAnimator radiusValueAnim;
    private ValueAnimator alphaValueAnim;
    private final Paint mPaint1;
    private final Paint mPaint2;
    public HomeSettingRippleView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public HomeSettingRippleView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        mPaint1 = new Paint();
        mPaint1.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint1.setAntiAlias(true);
        mPaint1.setColor(0xff65a7f0);
        // 42 matches the alpha animator's start value.
        mPaint1.setAlpha(42);

        mPaint2 = new Paint();
        mPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint2.setAntiAlias(true);
        mPaint2.setColor(0xff5a97d6);
        mPaint2.setAlpha(42);
    }



    public static void setRippleAlpha(HomeSettingRippleView view, int value) {
        view.mAlpha = value;
    }

    public static void setRippleRadius(HomeSettingRippleView view, float value) {
        view.mRadius = value;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int alpha1 = mAlpha;
        mPaint1.setAlpha(alpha1);

        float radius1 = mRadius;
        canvas.drawCircle(cx,cy,radius1, mPaint1);

        // The inner circle is drawn only once its radius, radius1 minus midRadius, is positive; an
        // outer radius of 160 gives an inner radius of 60.
        if (radius1 > midRadius) {
            int alpha2 = mAlpha;
            mPaint2.setAlpha(alpha2);
            canvas.drawCircle(cx, cy, radius1-midRadius, mPaint2);
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Setup runs once: after the first measure with a non-zero size, mWidth and mHeight stay
        // set, so later measures don't recreate the animators. A zero measure is retried on the
        // next pass.
        if (mWidth == 0 || mHeight == 0) {
            mWidth = getMeasuredWidth();
            mHeight = getMeasuredHeight();
            cx = mWidth*1.0f/2;
            cy = mHeight*1.0f/2;
            // The end radius is cx plus midRadius; a width of 400 gives cx 200 and an end radius
            // of 300, so the inner circle reaches 200.
            radiusValueAnim = ValueAnimator.ofInt(0, (int)(cx+midRadius));
            radiusValueAnim.setDuration(duration);
            radiusValueAnim.setInterpolator(new LinearInterpolator());
            // A count of -1 is ValueAnimator.INFINITE, so the ripple loops until it is cancelled.
            radiusValueAnim.setRepeatCount(-1);
            radiusValueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentRadius = (int) animation.getAnimatedValue();
                    setRippleRadius(HomeSettingRippleView.this, (float) currentRadius);
                    // This redraw also shows the latest alpha, since the alpha listener does not
                    // invalidate.
                    invalidate();
                }
            });

            alphaValueAnim = ValueAnimator.ofInt(42, 0);
            alphaValueAnim.setDuration(duration);
            alphaValueAnim.setInterpolator(new LinearInterpolator());
            alphaValueAnim.setRepeatCount(-1);
            alphaValueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentAlpha = (int) animation.getAnimatedValue();
                    setRippleAlpha(HomeSettingRippleView.this, currentAlpha);
                }
            });
            alphaValueAnim.start();
            radiusValueAnim.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Works only after onMeasure has created the animators. Only the alpha animator is
        // checked, because both are always started and cancelled together.
        if (alphaValueAnim != null && !alphaValueAnim.isStarted()) {
            alphaValueAnim.start();
            radiusValueAnim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the endlessly repeating animators so they stop updating a view that is no longer
        // attached.
        if (alphaValueAnim != null) {
            alphaValueAnim.cancel();
            radiusValueAnim.cancel();
        }
        super.onDetachedFromWindow();
    }
}
