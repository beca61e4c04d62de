/*
 * Animator callbacks that branch on mode. Mode 0 serves QuickAction.dismiss: when the exit
 * animation ends, it dismisses the popup window and resets the content's layout mode. Any other
 * mode treats the target as a SwipeAffordance. A hardware layer is set when a mode-1 animation
 * starts, and at the end the layer is cleared and endAnimators is called.
 */
package com.mi.launcher.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class QuickActionAnimationListener extends AnimatorListenerAdapter {
    public final int mode;
    final Object target;

    public QuickActionAnimationListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator mAnimator) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(mAnimator);
                QuickAction quickAction = (QuickAction) target;
                QuickAction.getPopupWindow(quickAction).dismiss();
                quickAction.mContentView.setLayoutMode(0);
              return;
            default:
                ((SwipeAffordance) target).setLayerType(View.LAYER_TYPE_NONE, null);
                ((SwipeAffordance) target).endAnimators();
              return;
        }
    }

    @Override
    public void onAnimationStart(Animator mAnimator) {
        switch (mode) {
            default:
              super.onAnimationStart(mAnimator);
              return;
            case 1:
              ((SwipeAffordance) target).setLayerType(View.LAYER_TYPE_HARDWARE, null);
            return;
        }
    }
}
