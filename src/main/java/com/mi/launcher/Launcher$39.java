/*
 * At animation end, reports the transition end to both the from and to views, with animated set to
 * true and the last flag false.
 */
package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Launcher$39 extends AnimatorListenerAdapter{
    final Launcher owner;
    final View fromView;
    final View toView;

    public Launcher$39(Launcher thisLauncher, View finalFromView, View finalToView) {
        owner = thisLauncher;
        fromView = finalFromView;
        toView = finalToView;
    }

    public final void onAnimationEnd(Animator animation) {

        final boolean animated = true;
        owner.dispatchOnLauncherTransitionEnd(fromView, animated, false);
        owner.dispatchOnLauncherTransitionEnd(toView, animated, false);
    }
}
