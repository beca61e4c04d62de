/*
 * Draws a translucent circle that grows from where a tap was released, then tells the listener
 * once the circle reaches the frame's farthest corner. onTouchEvent starts the animation, the
 * animator's updates set the radius and redraw, and dispatchDraw paints the circle over the
 * children.
 */
package com.example.search.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.OnRippleCompleteListener;

/**
 * A frame that draws a circle growing from the touch point when tapped; once the circle has
 * covered the frame it tells its {@link OnRippleCompleteListener}, which then does the tap's job.
 */
public class RippleView extends FrameLayout {
    /**
     * Length of one ripple, in milliseconds.
     */
    private static final int DURATION = 250;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRippleCompleteListener mListener;
    private float mX;
    private float mY;
    private float mRadius;
    private ValueAnimator mAnimator;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Without being clickable the frame would take no touch stream, and would never see the
        // release that starts a ripple.
        setClickable(true);
        mPaint.setColor(0x33FFFFFF);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release on an enabled frame starts a ripple; the event still goes on to the
        // normal click handling below.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            startRipple(event.getX(), event.getY());
        }
        return super.onTouchEvent(event);
    }

    private void startRipple(float x, float y) {
        // A tap while a ripple is running is dropped, so it gets no ripple and no completion call
        // of its own.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mX = x;
        mY = y;
        // The radius is the distance to the farthest corner: in a 100x60 frame a tap at (20,10)
        // gives hypot(80, 50) ≈ 94.3.
        float maxRadius = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        mAnimator = ValueAnimator.ofFloat(0f, maxRadius);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(a -> {
            mRadius = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting the radius back to zero makes the circle vanish on the next draw.
                mRadius = 0f;
                invalidate();
                if (mListener != null) {
                    mListener.onComplete(RippleView.this);
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawing after the children puts the circle on top of them.
        if (mRadius > 0f) {
            canvas.drawCircle(mX, mY, mRadius, mPaint);
        }
    }
}
