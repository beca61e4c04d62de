package com.mi.launcher;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A one-shot timer on the main thread. Setting it again moves the time it goes off; cancelling it
 * keeps the listener from being told.
 */
public class Alarm implements Runnable {
    /** When the alarm goes off, in uptime milliseconds. */
    private long mAlarmTriggerTime;
    /** Whether a run of this alarm is posted to the handler. */
    private boolean mWaitingForCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnAlarmListener mAlarmListener;
    private boolean mAlarmPending = false;

    public void setOnAlarmListener(OnAlarmListener alarmListener) {
        mAlarmListener = alarmListener;
    }

    /** Sets the alarm to go off in millisecondsInFuture ms, replacing any time set before. */
    public void setAlarm(long millisecondsInFuture) {
        long currentTime = SystemClock.uptimeMillis();
        mAlarmPending = true;
        long oldTriggerTime = mAlarmTriggerTime;
        mAlarmTriggerTime = currentTime + millisecondsInFuture;
        // A run posted for a later time than the new one is taken back.
        if (mWaitingForCallback && oldTriggerTime > mAlarmTriggerTime) {
            mHandler.removeCallbacks(this);
            mWaitingForCallback = false;
        }
        if (!mWaitingForCallback) {
            mHandler.postDelayed(this, mAlarmTriggerTime - currentTime);
            mWaitingForCallback = true;
        }
    }

    public void cancelAlarm() {
        mAlarmPending = false;
    }

    @Override
    public void run() {
        mWaitingForCallback = false;
        if (!mAlarmPending) {
            return;
        }
        long currentTime = SystemClock.uptimeMillis();
        if (mAlarmTriggerTime > currentTime) {
            // The alarm was moved later; wait for the new time.
            mHandler.postDelayed(this, Math.max(0, mAlarmTriggerTime - currentTime));
            mWaitingForCallback = true;
        } else {
            mAlarmPending = false;
            if (mAlarmListener != null) {
                mAlarmListener.onAlarm();
            }
        }
    }

    public boolean alarmPending() {
        return mAlarmPending;
    }
}
