package com.mi.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that hints a swipe by animating itself; endAnimators stops its animations (the
 * QuickActionAnimationListener does it when the hint finishes).
 */
public class SwipeAffordance extends View {
    public SwipeAffordance(Context context) {
        super(context);
    }

    public SwipeAffordance(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops the view's property animation and any view animation on it. */
    public void endAnimators() {
        animate().cancel();
        clearAnimation();
    }
}
