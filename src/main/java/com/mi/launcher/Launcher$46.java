/*
 * Prepares a transition to toView when the captured state animation is still current. It prepares
 * the view, reports the transition start to both views and adds a LauncherAnimUtils$2 draw
 * listener that holds the current animation and toView. It does not start the animation itself;
 * Launcher$47 runs it from a layout callback.
 */
package com.mi.launcher;

import android.animation.AnimatorSet;
import android.view.View;

final class Launcher$46 implements Runnable {
    final Launcher owner;
    final AnimatorSet stateAnimation;
    final AppsCustomizeTabHost toView;
    final View fromView;
    final boolean animated;

    public Launcher$46(Launcher thisLauncher, AnimatorSet finalStateAnimation, AppsCustomizeTabHost finalToView,
                       float alphaCutoffThreshold, View finalFromView, boolean finalAnimated) {
        owner = thisLauncher;
        stateAnimation = finalStateAnimation;
        toView = finalToView;
        fromView = finalFromView;
        animated = finalAnimated;
    }

    public final void run() {
        if (Launcher.stateAnimationOf(owner) == stateAnimation) {
            Launcher.prepareForTransition(toView);
            owner.dispatchOnLauncherTransitionStart(fromView, animated, false);
            owner.dispatchOnLauncherTransitionStart(toView, animated, false);

            // The listener is given the launcher's current animation, which the check above has
            // just shown to be stateAnimation.
            toView.getViewTreeObserver().addOnDrawListener(new LauncherAnimUtils$2(Launcher.stateAnimationOf(owner), toView));
        }
    }
}
