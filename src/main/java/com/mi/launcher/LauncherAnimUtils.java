package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Makes the launcher's animators and keeps track of those that run, so that they can all be
 * finished at once when the launcher goes away.
 */
public class LauncherAnimUtils {
    private static final HashSet<Animator> sAnimators = new HashSet<>();
    private static final Animator.AnimatorListener sEndAnimListener = new RunningAnimatorListener();

    private static final class RunningAnimatorListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationStart(Animator animation) {
            sAnimators.add(animation);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            sAnimators.remove(animation);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            sAnimators.remove(animation);
        }
    }

    private LauncherAnimUtils() {
    }

    public static void cancelOnDestroyActivity(Animator a) {
        a.addListener(sEndAnimListener);
    }

    /** Ends every animator that is still running (when the launcher is destroyed). */
    public static void onDestroyActivity() {
        for (Animator a : new ArrayList<>(sAnimators)) {
            if (a.isRunning()) {
                a.cancel();
            }
            sAnimators.remove(a);
        }
    }

    public static AnimatorSet createAnimatorSet() {
        AnimatorSet anim = new AnimatorSet();
        cancelOnDestroyActivity(anim);
        return anim;
    }

    public static ObjectAnimator ofFloat(View target, String propertyName, float... values) {
        ObjectAnimator anim = new ObjectAnimator();
        anim.setTarget(target);
        anim.setPropertyName(propertyName);
        anim.setFloatValues(values);
        cancelOnDestroyActivity(anim);
        return anim;
    }

    public static ObjectAnimator ofPropertyValuesHolder(View target, PropertyValuesHolder... values) {
        ObjectAnimator anim = new ObjectAnimator();
        anim.setTarget(target);
        anim.setValues(values);
        cancelOnDestroyActivity(anim);
        return anim;
    }

    /** Starts the animator once the view has been drawn the next time. */
    public static void startAnimationAfterNextDraw(Animator animator, View view) {
        view.getViewTreeObserver().addOnDrawListener(new LauncherAnimUtils$2(animator, view));
    }
}
