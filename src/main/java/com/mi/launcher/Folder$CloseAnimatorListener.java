package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Listens to the folder's close animation; kind picks the branch of Folder$10. */
final class Folder$CloseAnimatorListener extends AnimatorListenerAdapter {
    private final Folder$10 delegate;

    Folder$CloseAnimatorListener(int kind, Folder folder) {
        delegate = new Folder$10(kind, folder);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        delegate.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        delegate.onAnimationEnd(animation);
    }
}
