package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Chains two animations: when the one it listens to ends, the next one starts (kind 1: the
 * shrink back after an icon's pulse grew it).
 */
public final class CellLayout$5 extends AnimatorListenerAdapter {
    private final Animator next;
    private final int kind;

    public CellLayout$5(Animator next, int kind) {
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (next != null) {
            next.start();
        }
    }
}
