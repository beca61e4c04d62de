package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

/**
 * The name the code uses for a recycler view's fast scroller: z animates its visibility (1 shown,
 * 0 hidden) and A is its animation state (0 out, 1 fading in, 2 in, 3 fading out).
 */
public class d {
    public final ValueAnimator z = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int A;
}
