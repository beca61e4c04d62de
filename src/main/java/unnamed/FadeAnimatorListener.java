package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * When entering, the start of the animation shows hideView and makes showView invisible and fully
 * transparent. When leaving, the end hides hideView and shows showView at full opacity.
 */
public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final boolean isEntering;
    public final View hideView;
    public final View showView;

    public FadeAnimatorListener(boolean isEntering, View hideView, View showView) {
        this.isEntering = isEntering;
        this.hideView = hideView;
        this.showView = showView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (!this.isEntering) {
            this.hideView.setVisibility(View.INVISIBLE);
            View view = this.showView;
            view.setAlpha(1.0f);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        if (this.isEntering) {
            this.hideView.setVisibility(View.VISIBLE);
            View view = this.showView;
            view.setAlpha(0.0f);
            view.setVisibility(View.INVISIBLE);
        }
    }
}
