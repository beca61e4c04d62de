/*
 * Passes each integer frame of a radius animator to a ripple view, and the mode picks which view
 * type and setter receive it.
 */
package com.mi.launcher.views;

import android.animation.ValueAnimator;
import android.view.View;

final class RippleAnimView$1 implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;

    final View target;

    public RippleAnimView$1(View target, int mode){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode){
            case 0:
                // Mode 0 only stores the radius and does not redraw; RippleAnimView is repainted
                // by the alpha listener, which calls invalidate on every frame.
                RippleAnimView.setRadius((RippleAnimView)target, (Integer) valueAnimator.getAnimatedValue());
                break;
            default:
                HomeSettingRippleView.setRippleRadius((HomeSettingRippleView) target, (Integer) valueAnimator.getAnimatedValue());
                ((HomeSettingRippleView) target).invalidate();
                break;
        }
    }
}
