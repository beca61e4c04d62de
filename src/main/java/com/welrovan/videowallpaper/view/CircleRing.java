/*
 * Draws a 270-degree stroked arc and spins it by feeding a repeating ValueAnimator's value into
 * angle, the arc's start angle, redrawing each frame. Detaching from the window stops the spin.
 */
package com.welrovan.videowallpaper.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** A loading ring: an arc that turns around its centre between startAnim and stopAnim. */
public class CircleRing extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public float angle;
    public ValueAnimator animator;

    public CircleRing(Context context) {
        this(context, null);
    }

    public CircleRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 4dp stroke converted to pixels, e.g. 12px at density 3.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF1E88E5);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startAnim() {
        // Any running spin is cancelled first, so repeated calls never leave two animators
        // updating angle.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 360f);
        // One full turn per second at constant speed, repeated until stopAnim.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by a full stroke width keeps the round-capped stroke inside the view; e.g. a
        // 100px view with a 12px stroke gives an arc rectangle of 12 to 88.
        float inset = paint.getStrokeWidth();
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(rect, angle, 270f, false, paint);
    }
}
