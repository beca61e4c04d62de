package unnamed;

import android.animation.ValueAnimator;

import com.mi.launcher.widget.RulerView;

/**
 * Animation frame listener that hands each frame to its target by kind: 3 moves the letter
 * ruler's enlarged letters (RulerView.applyAnimatedOffset).
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    private final int kind;
    private final Object target;

    public AnimatorUpdateDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 3) {
            RulerView.applyAnimatedOffset((RulerView) target, animation);
        }
    }
}
