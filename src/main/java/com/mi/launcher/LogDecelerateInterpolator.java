package com.mi.launcher;

import android.animation.TimeInterpolator;

/**
 * Decelerates along a logarithmic curve: fast at first, then easing out. A larger base gives a
 * sharper start. The curve is scaled so that 0 maps to 0 and 1 to 1.
 */
public class LogDecelerateInterpolator implements TimeInterpolator {
    private final int mBase;
    private final float mLogScale;

    public LogDecelerateInterpolator(int base) {
        mBase = base;
        mLogScale = 1f / computeLog(1f);
    }

    private float computeLog(float t) {
        return 1f - (float) Math.pow(mBase, -t);
    }

    @Override
    public float getInterpolation(float t) {
        return computeLog(t) * mLogScale;
    }
}
