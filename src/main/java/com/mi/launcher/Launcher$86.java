package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener of a folder preview's first-item animation, picked by kind: while the animation runs
 * the provider is marked animating (it then draws only the moving item), and the wrapped listener
 * is told of the start and the end. Kind 2: the fan provider; kind 3: the 2x3 grid provider.
 */
final class Launcher$86 extends AnimatorListenerAdapter {
    private final int kind;
    private final FolderPreviewStyleProvider provider;
    private final AnimatorListenerAdapter listener;

    Launcher$86(int kind, FolderPreviewStyleProvider provider, AnimatorListenerAdapter listener) {
        this.kind = kind;
        this.provider = provider;
        this.listener = listener;
    }

    private void setAnimating(boolean animating) {
        if (kind == 2) {
            ((FolderPreviewStyleProvider$FolderPreviewStyleFanProvider) provider).mAnimating = animating;
        } else if (kind == 3) {
            ((FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider) provider).mAnimating = animating;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        setAnimating(true);
        listener.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        setAnimating(false);
        listener.onAnimationEnd(animation);
    }
}
