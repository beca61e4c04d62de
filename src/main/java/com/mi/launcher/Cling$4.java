package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/** Starts the next animation once one ends (kind 1: the shrink after the enlarge of a hint). */
final class Cling$4 extends AnimatorListenerAdapter {
    private final int kind;
    private final AnimatorSet next;

    Cling$4(int kind, AnimatorSet next) {
        this.kind = kind;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1 && next != null) {
            next.start();
        }
    }
}
