/*
 * Animator listener that keeps a view's visibility in step with its alpha while it fades. On start
 * it puts the view on a hardware layer and makes it visible. On each update it syncs visibility
 * with alpha. At the end it removes the layer and syncs once more. Cancel and repeat do nothing.
 */
package com.mi.launcher;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

final class Workspace$AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    final View view;

    public Workspace$AlphaUpdateListener(View view) {
        this.view = view;
    }

    public static void updateVisibility(View view) {
        // Hidden views become GONE when shouldHideInvisibleViews is true, and INVISIBLE otherwise.
        int hiddenVisibility;
        if (Workspace.shouldHideInvisibleViews()) {
            hiddenVisibility = View.GONE;
        } else {
            hiddenVisibility = View.INVISIBLE;
        }
        // Alpha below 0.01 hides the view and alpha above 0.01 shows it, so 0.005 hides and 0.5
        // shows, while exactly 0.01 changes nothing. Visibility is set only when it differs.
        if (view.getAlpha() < 0.01f && view.getVisibility() != hiddenVisibility) {
            view.setVisibility(hiddenVisibility);
        } else if (view.getAlpha() > 0.01f && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        View view = this.view;
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        updateVisibility(view);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        View view = this.view;
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        view.setVisibility(View.VISIBLE);
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        updateVisibility(this.view);
    }
}
