/*
 * Copies each frame of an integer alpha animator into a RippleAnimView and redraws it, so both
 * ripple circles fade.
 */
package com.mi.launcher.views;

import android.animation.ValueAnimator;

final class RippleAnimView$2 implements ValueAnimator.AnimatorUpdateListener {
    final RippleAnimView target;

    public RippleAnimView$2(RippleAnimView target){
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast works because the animator is built with ofInt.
        int alpha = (int) animator.getAnimatedValue();
        RippleAnimView.setRippleAlpha(target, alpha);
        target.invalidate();
    }
}
