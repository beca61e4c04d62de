/*
 * Draws a progress ring: a translucent grey full circle, then an arc of currentValue degrees
 * starting at twelve o'clock, with the matching percentage centred inside. setCurrentSweepAngle
 * gives the animator a path from the shown angle down to 0 and up to a target. animateSweep starts
 * that run with a duration based on the target. setCurrentValue stores the angle to draw and
 * requests a redraw. The oval the arcs use is computed in onSizeChanged.
 */
package com.mi.kkwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.mi.launcher.cool.R;

import unnamed.SweepUpdateListener;

public class ClearAdCircle extends View {
    public final Paint paint;
    public final ValueAnimator mSweepAnimator;
    /**
     * currentValue is the drawn arc in degrees, where 0 to 360 maps to 0 to 100 percent;
     * currentSweepAngle is the animation target, and previousSweepAngle is the value shown when
     * that target was set.
     */
    public float centerX,centerY, currentValue = 0,previousSweepAngle = 0, currentSweepAngle = 0,
    strokeWidth,textHalfWidth;
    public int centerTextColor, textSize;
    public RectF oval;
    public float circleMargin;
    private Animator.AnimatorListener sweepListener;
    public ClearAdCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 20;
        textHalfWidth = 0;
        centerTextColor = 0xFF757575;
        textSize = 20;
        circleMargin = 0;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is the resource dimension times 1.5 and the paint text the resource times 3;
        // onDraw later sets the paint's text size from the textSize field.
        strokeWidth = (getResources().getDimension(R.dimen.clear_strokeWidth)/2)*3;
        circleMargin = getResources().getDimension(R.dimen.clear_circle_margin);
        float textSize = getResources().getDimension(R.dimen.clear_textSize)*3;
        paint.setTextSize(textSize);
        mSweepAnimator = ValueAnimator.ofFloat(0, 270);
        mSweepAnimator.addUpdateListener(new SweepUpdateListener(0, this));
        mSweepAnimator.setInterpolator(new LinearInterpolator());
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearAdCircle);
        // 25 px is the default.
        this.textSize = a.getDimensionPixelSize(R.styleable.ClearAdCircle_centerTextSize, 25);
        a.recycle();
    }

     @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
       int mRadius =  Math.min(w / 2, h / 2); //取最小值
       int mContentWidth = w - getPaddingLeft();
        centerX = this.getMeasuredWidth()/2;
        centerY = this.getMeasuredHeight()/2;
        // Insetting by half the stroke keeps it inside the view: with no padding or margin, a 30
        // px stroke and width 200, the oval spans 15 to 185.
        float left = getPaddingLeft() + circleMargin + 0.0F + strokeWidth/2;
        float top = getPaddingTop() + circleMargin + 0.0F + strokeWidth/2;
        float right = w - getPaddingRight() - circleMargin - 0.0F - strokeWidth/2;
        float bottom = h - getPaddingBottom() - circleMargin - 0.0F - strokeWidth/2;
        oval = new RectF(left,top,right,bottom);
        super.onSizeChanged(w, h, oldw, oldh);
    }
    public final Rect textBounds = new Rect();
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final Rect bounds = this.textBounds;
        final Paint paint = this.paint;
        paint.setColor(0x80CCCCCC);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawArc(oval, -90, 360, false, paint);
        // At 180 degrees or more the arc is drawn in 0xFFFFE373, and below that in 0xFF80ED56.
        if (this.currentValue >= 280) {
            paint.setColor(0xFFFFE373);
        } else if (this.currentValue >= 180) {
            paint.setColor(0xFFFFE373);
        } else {
            paint.setColor(0xFF80ED56);
        }
        canvas.drawArc(oval, -90, currentValue, false, paint);
        paint.setColor(centerTextColor);
        paint.setStrokeWidth(0.0F);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        // Converts degrees to percent with integer math: 270 gives 270 * 10 / 36 = 75%.
        final String percentText = ((int)(currentValue) * 10/36)+"%";
        this.textHalfWidth = paint.measureText(percentText) / 2.0F;
        // The bounds cover all but the trailing '%'; half their height lowers the baseline so the
        // digits sit centred on centerY.
        paint.getTextBounds(percentText, 0, percentText.length() -1, bounds);
        canvas.drawText(percentText, centerX  - textHalfWidth, centerY  + bounds.height() / 2, paint);
    }

    public final void animateSweep(AnimatorListenerAdapter listener) {
        // Cancelling first stops a running sweep before its duration and listener are swapped.
        mSweepAnimator.cancel();
        // Two seconds per full turn of the target: a target of 180 gives 180 * 2 * 1000 / 360 =
        // 1000 ms; the long cast drops the fraction first.
        long duration = Math.abs(((long)currentSweepAngle*2 * 1000) / 360);
        mSweepAnimator.setDuration(duration);
        // Each call replaces the listener of the previous call; one given to setListener stays.
        mSweepAnimator.removeListener(sweepListener);
        sweepListener = listener;
        mSweepAnimator.addListener(listener);
        mSweepAnimator.start();
    }

    public float getCurrentSweepAngle() {
        return currentSweepAngle;
    }
    public float getOldSweepAngle() {
        // When no target was set, or the value shown at that time was 0, the current value is
        // returned instead.
        return previousSweepAngle == 0? currentValue:previousSweepAngle;
    }

    public void setCenterTextColor(int mCenterTextColor) {
        centerTextColor = mCenterTextColor;
    }

    public void setCurrentSweepAngle(float currentSweepAngle) {
        this.previousSweepAngle = currentValue;
        this.currentSweepAngle  = currentSweepAngle;
        // The 0 in the middle makes each run sweep down to empty before rising to the new angle.
        this.mSweepAnimator.setFloatValues(this.previousSweepAngle, 0.0F, this.currentSweepAngle);
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    public void setListener(Animator.AnimatorListener listener) {
        if (listener != null) {
            this.mSweepAnimator.addListener(listener);
        }
    }
}
