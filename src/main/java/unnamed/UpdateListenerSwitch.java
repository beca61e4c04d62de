package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Animator updates by kind: kind 2 moves a particle along its flight; other kinds redraw a view. */
public final class UpdateListenerSwitch implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public UpdateListenerSwitch(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 2) {
            ((Particle) target).progress = (Float) animation.getAnimatedValue();
        } else if (target instanceof View) {
            ((View) target).invalidate();
        }
    }
}
