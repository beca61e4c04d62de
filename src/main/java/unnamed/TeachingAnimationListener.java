/*
 * Keeps the long-click hint going by starting the same animation again each time it finishes.
 */
package unnamed;

import android.view.animation.Animation;

import com.mi.blurfilter.TeachingView;

/** Repeats the long-click hint animation until the teaching view is dismissed. */
public final class TeachingAnimationListener implements Animation.AnimationListener {
    public final TeachingView view;
    public final int kind;

    public TeachingAnimationListener(TeachingView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Once the view is detached or no longer visible, the animation is not restarted here, so
        // the loop ends.
        if (view.isAttachedToWindow() && view.getVisibility() == android.view.View.VISIBLE) {
            view.longClickCircleView.startAnimation(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
