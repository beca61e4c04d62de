// Stand-in for the FloatingActionMenu of the "com.material.widget" material widget library (no
// registry serves it): a main button (menuButton) that opens and closes the action buttons
// around it, one after another, animationDelay ms apart, turning its icon (iconAnimation).
package com.material.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.AnimatorRef;
import unnamed.ToggleAnimation;

public class FloatingActionMenu extends FrameLayout {
    public boolean menuOpened;
    public int animationDelay = 50;
    public int animationDuration = 300;
    public int buttonCount;
    public View menuButton;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final ToggleAnimation iconAnimation = new ToggleAnimation(0f, -135f);

    public FloatingActionMenu(Context context) {
        super(context);
        turnIconWithAnimator();
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        turnIconWithAnimator();
    }

    private void turnIconWithAnimator() {
        ValueAnimator animator = (ValueAnimator) ((AnimatorRef) iconAnimation.animators.current).animator;
        animator.addUpdateListener(a -> {
            if (menuButton != null) {
                menuButton.setRotation((Float) a.getAnimatedValue());
            }
        });
    }

    /** Hides the action buttons and turns the icon back. */
    public void close() {
        if (!menuOpened) {
            return;
        }
        menuOpened = false;
        uiHandler.removeCallbacksAndMessages(null);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        if (menuButton != null) {
            menuButton.setRotation(iconAnimation.startValue);
        }
    }
}
