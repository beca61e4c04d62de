/*
 * Starts a group of bounce animations at once: run() adds every animator in the captured list to
 * the set with playTogether, then starts the set.
 */
package com.mi.launcher;

import android.animation.AnimatorSet;

import java.util.ArrayList;

final class Launcher$64 implements Runnable {
    final AnimatorSet anim;
    final ArrayList bounceAnims;

    public Launcher$64(AnimatorSet anim, ArrayList bounceAnims) {
        this.anim = anim;
        this.bounceAnims = bounceAnims;
    }

    @Override
    public final void run() {
        ArrayList animations = this.bounceAnims;
        AnimatorSet set = this.anim;
        // playTogether must come before start so that the listed animators belong to the set when
        // it begins.
        set.playTogether(animations);
        set.start();
    }
}
