package unnamed;

import android.animation.ValueAnimator;

import com.mi.kkwidget.ClearAdCircle;

/**
 * Animator update listener shared by several animations; {@code kind} picks the target.
 * Kind 0: the boost ring ({@link ClearAdCircle}) follows the sweep animator's angle.
 */
public final class SweepUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final int kind;
    private final Object target;

    public SweepUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                ((ClearAdCircle) target).setCurrentValue((Float) animation.getAnimatedValue());
                break;
            default:
                break;
        }
    }
}
