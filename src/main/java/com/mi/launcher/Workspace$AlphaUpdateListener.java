package com.mi.launcher;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Keeps a view's visibility in step with its alpha during and after an animation, using a hardware
 * layer while it runs.
 */
final class Workspace$AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    final View view;

    public Workspace$AlphaUpdateListener(View view) {
        this.view = view;
    }

    public static void updateVisibility(View view) {
        int i;
        // Hidden views become GONE when shouldHideInvisibleViews is true, otherwise INVISIBLE.
        if (Workspace.shouldHideInvisibleViews()) {
            i = 8;
        } else {
            i = 4;
        }
        // An alpha of exactly 0.01 changes nothing. Visibility is only set when it differs.
        if (view.getAlpha() < 0.01f && view.getVisibility() != i) {
            view.setVisibility(i);
        } else if (view.getAlpha() > 0.01f && view.getVisibility() != 0) {
            view.setVisibility(0);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        View view = this.view;
        // The hardware layer is dropped first, then visibility follows the final alpha.
        view.setLayerType(0, null);
        updateVisibility(view);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        View view = this.view;
        view.setLayerType(2, null);
        // The view starts VISIBLE so that a fade-in from zero alpha is drawn.
        view.setVisibility(0);
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        updateVisibility(this.view);
    }
}
