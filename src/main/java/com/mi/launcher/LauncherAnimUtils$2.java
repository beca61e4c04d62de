package com.mi.launcher;

import android.animation.Animator;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Draw listener that starts an animator after the view's next draw, once, and then removes
 * itself. An animator whose duration was set to 0 meanwhile counts as cancelled and is not
 * started.
 */
final class LauncherAnimUtils$2 implements ViewTreeObserver.OnDrawListener {
    private final Animator animator;
    private final View view;
    private boolean mStarted = false;

    public LauncherAnimUtils$2(Animator animator, View view) {
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onDraw() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        if (animator == null || animator.getDuration() == 0) {
            return;
        }
        animator.start();
        // A draw listener may not be removed while the tree is drawing.
        view.post(() -> view.getViewTreeObserver().removeOnDrawListener(this));
    }
}
