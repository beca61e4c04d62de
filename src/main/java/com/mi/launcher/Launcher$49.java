/*
 * Starts the launcher's current state animation only if it is still the one captured here; when
 * both are null they compare equal, and the inner check stops start() being called on null.
 */
package com.mi.launcher;

import android.animation.AnimatorSet;

final class Launcher$49 implements Runnable {
    final Launcher owner;
    final AnimatorSet stateAnimation;

    public Launcher$49(Launcher thisLauncher, AnimatorSet finalStateAnimation) {
        owner = thisLauncher;
        stateAnimation = finalStateAnimation;
    }

    public final void run() {
        if (Launcher.stateAnimationOf(owner) == stateAnimation) {
            if (Launcher.stateAnimationOf(owner) != null) {
                Launcher.stateAnimationOf(owner).start();
            }
        }
    }
}
