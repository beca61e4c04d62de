/*
 * Sends inverted animation progress to both transition views, so the transition steps run backward
 * as the animator advances.
 */
package com.mi.launcher;

import android.animation.ValueAnimator;
import android.view.View;

final class Launcher$50 implements ValueAnimator.AnimatorUpdateListener {
    final Launcher owner;
    final View fromView;
    final View toView;

    public Launcher$50(Launcher thisLauncher, View finalFromView, View finalToView) {
        owner = thisLauncher;
        fromView = finalFromView;
        toView = finalToView;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        // The value must be a Float; for example, an animated value of 0.25 is sent as progress
        // 0.75.
        float progress = 1.0f - (Float) animation.getAnimatedValue();
        owner.dispatchOnLauncherTransitionStep(fromView, progress);
        owner.dispatchOnLauncherTransitionStep(toView, progress);
    }
}
