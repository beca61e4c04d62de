/*
 * Builds a dimmed full-screen overlay in code: a vertical, centered column of hint views, plus a
 * finger image and its shadow stacked on top. The views start hidden or empty, and the step
 * runnables and animators held in its fields later move and show them. showRunnable counts a step
 * and shows the overlay. dismiss undoes everything: it cancels the animators, drops queued tasks
 * and detaches the overlay from its parent.
 */
package com.mi.blurfilter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mi.launcher.Launcher;

import unnamed.TeachingResetTask;
import unnamed.TeachingViewTask;

/**
 * The launcher's first-run teaching overlay: a finger that shows the swipe up to the app drawer,
 * then the long click on the workspace. The step runnables move and show its views;
 * currentStep counts the steps shown.
 */
public class TeachingView extends FrameLayout {
    /**
     * Static, so the count is shared by every instance; only showRunnable raises it, once per run.
     */
    public static int currentStep;

    public final Launcher launcher;
    public final WindowManager windowManager;
    public final LinearLayout guideLayout;
    public final View tipView;
    public final View tapHintView;
    public final TextView tapTextView;
    public final ImageView fingerView;
    public final ImageView fingerShadow;
    public final TextView dragTextView;
    public final TextView longClickTextView;
    public final View longClickCircleView;
    public final View longClickArrowView;
    /**
     * These animations and tasks stay null until the steps set them, which is why dismiss checks
     * each one for null.
     */
    public Animation longClickAnimation;
    public ObjectAnimator fingerAnimator;
    public ObjectAnimator shadowAnimator;
    public TeachingResetTask resetTask;
    public TeachingViewTask teachingTask;
    public final Runnable showRunnable;

    public TeachingView(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
        this.windowManager = (WindowManager) launcher.getSystemService(Context.WINDOW_SERVICE);
        // Alpha 0x99 over black dims the launcher behind the overlay while keeping it partly
        // visible.
        setBackgroundColor(0x99000000);
        guideLayout = new LinearLayout(launcher);
        guideLayout.setOrientation(LinearLayout.VERTICAL);
        guideLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        tipView = new TextView(launcher);
        tapHintView = new View(launcher);
        tapTextView = new TextView(launcher);
        dragTextView = new TextView(launcher);
        longClickTextView = new TextView(launcher);
        longClickCircleView = new View(launcher);
        longClickArrowView = new View(launcher);
        // The order of this array is the top-to-bottom order of the hints in the vertical column.
        for (View view : new View[]{tipView, tapHintView, tapTextView, dragTextView, longClickTextView, longClickCircleView, longClickArrowView}) {
            guideLayout.addView(view);
        }
        // The long-click hints stay hidden so only the swipe hints show first; a later step has to
        // make them visible.
        longClickTextView.setVisibility(View.GONE);
        longClickCircleView.setVisibility(View.GONE);
        longClickArrowView.setVisibility(View.GONE);
        addView(guideLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fingerShadow = new ImageView(launcher);
        fingerView = new ImageView(launcher);
        // The shadow is added before the finger, so the finger draws over it; both stay hidden
        // until a step shows them.
        fingerShadow.setVisibility(View.GONE);
        fingerView.setVisibility(View.GONE);
        addView(fingerShadow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(fingerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Each run counts one more step and makes the overlay visible, even if it was hidden
        // earlier.
        showRunnable = () -> {
            currentStep++;
            setVisibility(View.VISIBLE);
        };
    }

    /** Stops the animations and removes the overlay. */
    public void dismiss() {
        // The animators are cancelled before detaching so they stop driving views that are no
        // longer shown.
        if (fingerAnimator != null) fingerAnimator.cancel();
        if (shadowAnimator != null) shadowAnimator.cancel();
        if (longClickAnimation != null) longClickAnimation.cancel();
        // Queued step tasks are removed so that none of them runs and changes the overlay after it
        // is dismissed.
        removeCallbacks(resetTask);
        removeCallbacks(teachingTask);
        setVisibility(View.GONE);
        // When the parent is not a ViewGroup, the overlay is only hidden and stays attached.
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }
}
