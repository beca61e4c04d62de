/*
 * Turns the touch events a view forwards to it into fling directions: every event is fed into one
 * VelocityTracker, and at ACTION_UP the measured speed picks a direction, the tracker is released
 * and then the listener is told.
 */
package com.mi.launcher.gesture;

import android.view.MotionEvent;
import android.view.VelocityTracker;

/**
 * Recognises a fast swipe from the touch events forwarded to it and tells its listener the
 * direction: 1 left, 2 right, 3 up, 4 down.
 */
public final class FlingGesture {
    public static final int FLING_LEFT = 1;
    public static final int FLING_RIGHT = 2;
    public static final int FLING_UP = 3;
    public static final int FLING_DOWN = 4;
    /** Minimum speed of a fling, in pixels per second. */
    private static final int MIN_VELOCITY = 1000;

    /** Told about each fling. */
    public interface FlingListener {
        void OnFling(int direction);
    }

    private FlingListener mListener;
    private VelocityTracker mVelocityTracker;

    public void setListener(FlingListener listener) {
        mListener = listener;
    }

    public void ForwardTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A new ACTION_DOWN clears a tracker left from a gesture that never reached UP or CANCEL,
        // so old movement does not count toward the new fling.
        if (action == MotionEvent.ACTION_DOWN && mVelocityTracker != null) {
            mVelocityTracker.clear();
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        if (action == MotionEvent.ACTION_UP) {
            // Units of 1000 give pixels per second, the unit MIN_VELOCITY uses.
            mVelocityTracker.computeCurrentVelocity(1000);
            float vx = mVelocityTracker.getXVelocity();
            float vy = mVelocityTracker.getYVelocity();
            int direction = 0;
            // Horizontal wins only when strictly faster than vertical. For example, vx -1500 and
            // vy 800 give FLING_LEFT, while vx 900 and vy 1200 fall through and give FLING_DOWN;
            // equal speeds also go to the vertical test.
            if (Math.abs(vx) > Math.abs(vy) && Math.abs(vx) > MIN_VELOCITY) {
                direction = vx < 0 ? FLING_LEFT : FLING_RIGHT;
            } else if (Math.abs(vy) > MIN_VELOCITY) {
                direction = vy < 0 ? FLING_UP : FLING_DOWN;
            }
            // Released before the listener runs, so the next event starts with a fresh tracker.
            release();
            if (direction != 0 && mListener != null) {
                mListener.OnFling(direction);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            release();
        }
    }

    private void release() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
