package com.mi.launcher.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A view that hints a swipe by animating; it keeps its running animators so they can all be
 * ended together (QuickActionAnimationListener does it when the hint finishes).
 */
public class SwipeAffordance extends View {
    private final ArrayList<Animator> animators = new ArrayList<>();

    public SwipeAffordance(Context context) {
        super(context);
    }

    public SwipeAffordance(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the animator and keeps it until endAnimators. */
    public void play(Animator animator) {
        animators.add(animator);
        animator.start();
    }

    /** Ends every running animator and forgets them. */
    public void endAnimators() {
        ArrayList<Animator> running = new ArrayList<>(animators);
        animators.clear();
        for (Animator animator : running) {
            animator.end();
        }
    }
}
