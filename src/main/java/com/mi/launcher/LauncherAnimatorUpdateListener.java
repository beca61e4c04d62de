package com.mi.launcher;

import android.animation.ValueAnimator;

/**
 * An update listener of an animator running from 0 to 1 that hears each step as the share of the
 * old value (1 - t) and of the new one (t).
 */
abstract class LauncherAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float b = (Float) animation.getAnimatedValue();
        onAnimationUpdate(1f - b, b);
    }

    abstract void onAnimationUpdate(float a, float b);
}
