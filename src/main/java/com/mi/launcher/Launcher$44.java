/*
 * Forwards each animation frame's progress to both transition views; a null animation is reported
 * to ErrorLogger instead of throwing.
 */
package com.mi.launcher;

import android.animation.ValueAnimator;
import android.view.View;

import unnamed.ErrorLogger;

final class Launcher$44 implements ValueAnimator.AnimatorUpdateListener {
    final Launcher owner;
    final View fromView;
    final AppsCustomizeTabHost toView;

    public Launcher$44(Launcher thisLauncher, View finalFromView, AppsCustomizeTabHost finalToView) {
        owner = thisLauncher;
        fromView = finalFromView;
        toView = finalToView;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        if (animation != null) {
            // The animated value must be a Float; for example, 0.25 is passed unchanged to both
            // views.
            float progress = (Float) animation.getAnimatedValue();

            owner.dispatchOnLauncherTransitionStep(fromView, progress);
            owner.dispatchOnLauncherTransitionStep(toView, progress);
        } else {
            ErrorLogger.report("animation is null");
        }
    }
}
