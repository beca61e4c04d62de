// Stand-in for the Switch of the "com.material.widget" material widget library (no registry
// serves it): an on/off switch that reports changes to an OnSwitchCheckedChangeListener.
package com.material.widget;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import unnamed.MultiTaskRunnable4;

import unnamed.OnSwitchCheckedChangeListener;

public class Switch extends FrameLayout {
    private final android.widget.Switch mSwitch;
    private OnSwitchCheckedChangeListener mListener;

    /** The kind of MultiTaskRunnable4 that moves the thumb one frame. */
    private static final int THUMB_FRAME = 29;

    /**
     * The thumb's slide: it runs from startPosition (0 off, 1 on) toward checked over
     * animationDuration ms from startTime; thumbPosition is where it is now.
     */
    public long startTime;
    public int animationDuration = 250;
    public Interpolator interpolator = new DecelerateInterpolator();
    public boolean checked;
    public float startPosition;
    public float thumbPosition;
    public boolean running;
    public final Runnable updateRunnable = new MultiTaskRunnable4(THUMB_FRAME, this);

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwitch = new android.widget.Switch(context);
        mSwitch.setClickable(false);
        mSwitch.setFocusable(false);
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    public void setOnCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        mListener = listener;
    }

    /** Changes the state and, when it changed, tells the listener. */
    public void setChecked(boolean checked) {
        if (mSwitch.isChecked() == checked) {
            return;
        }
        mSwitch.setChecked(checked);
        startThumbSlide(checked);
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    /** Same as setChecked, without the sliding animation. */
    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
        stopAnimation();
        thumbPosition = checked ? 1.0F : 0.0F;
        mSwitch.jumpDrawablesToCurrentState();
    }

    private void startThumbSlide(boolean checked) {
        this.checked = checked;
        startPosition = thumbPosition;
        startTime = SystemClock.uptimeMillis();
        running = true;
        Handler handler = getHandler();
        if (handler != null) {
            handler.post(updateRunnable);
        } else {
            thumbPosition = checked ? 1.0F : 0.0F;
            running = false;
        }
    }

    /** Ends the thumb's slide where it is. */
    public void stopAnimation() {
        running = false;
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
        }
    }

    /** Changes the state without telling the listener. */
    public void setCheckedWithOutListener(boolean checked) {
        mSwitch.setChecked(checked);
    }
}
