/*
 * Animator end listener that finishes a fragment view's transition. When the animation ends it
 * releases the view from the container's transition handling. For a pop, or when the operation's
 * code is 3, it then applies that code as the view's state. Last, it hands the transition info to
 * its owner's callback and logs at verbose level when logging is enabled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

public final class FragmentTransitionEndListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final boolean isPop;
    public final androidx.fragment.app.l0 operation;
    public final androidx.fragment.app.f transitionInfo;

    public FragmentTransitionEndListener(ViewGroup container, View view, boolean isPop, androidx.fragment.app.l0 operation, androidx.fragment.app.f transitionInfo) {
        super();
        this.container = container;
        this.view = view;
        this.isPop = isPop;
        this.operation = operation;
        this.transitionInfo = transitionInfo;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        animator.getClass();
        // Ends the container's hold on the view first, so any removal waiting on the transition
        // can complete before the state is applied.
        this.container.endViewTransition(this.view);
        if (this.isPop || this.operation.a == 3) {
            final int finalState = this.operation.a;
            this.view.getClass();
            FragmentUtils.applyState(finalState, this.view, this.container);
        }
        final androidx.fragment.app.f transitionInfo = this.transitionInfo;
        transitionInfo.c.a.c(transitionInfo);
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + this.operation + " has ended.");
        }
    }
}
