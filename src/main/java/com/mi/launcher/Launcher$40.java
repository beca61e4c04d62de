/*
 * Starts a state animation at a later time. It runs only when the launcher's current state
 * animation is still the one captured at construction, so a transition that has since been
 * replaced is dropped. It then reports the transition start to both views, moves focus to the
 * target view and starts the animation.
 */
package com.mi.launcher;

import android.animation.AnimatorSet;
import android.view.View;

final class Launcher$40 implements Runnable {
    final Launcher owner;
    final AnimatorSet stateAnimation;
    final View fromView;
    final View toView;

    public Launcher$40(Launcher thisLauncher, AnimatorSet finalStateAnimation, View finalFromView, View finalToView) {
        owner = thisLauncher;
        stateAnimation = finalStateAnimation;
        fromView = finalFromView;
        toView = finalToView;
    }

    public final void run() {
        if (Launcher.stateAnimationOf(owner) != stateAnimation) {
            return;
        }

        final boolean animated = true;
        owner.dispatchOnLauncherTransitionStart(fromView, animated, false);
        owner.dispatchOnLauncherTransitionStart(toView, animated, false);

        AnimatorSet animatorSet;

        // Focus moves to toView before the animation starts.
        toView.requestFocus();
        animatorSet = stateAnimation;
        animatorSet.start();
    }
}
