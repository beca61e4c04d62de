/*
 * Passes the start and end callbacks of the folder's open animation on to a Folder$9 built from
 * the action, folder and launcher. It keeps no other state.
 */
package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Listens to the folder's open animation; action picks the branch of Folder$9. */
final class Folder$OpenAnimatorListener extends AnimatorListenerAdapter {
    private final Folder$9 delegate;

    Folder$OpenAnimatorListener(int action, Folder folder, Object launcher) {
        delegate = new Folder$9(action, folder, launcher);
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
