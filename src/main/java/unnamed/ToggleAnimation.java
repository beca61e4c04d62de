package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.OvershootInterpolator;

/** Turns a menu icon from startValue to endValue (degrees) when the menu opens. */
public class ToggleAnimation {
    public final float startValue;
    public final float endValue;
    public final OvershootInterpolator interpolator = new OvershootInterpolator();
    public final AnimatorHolder animators;

    public ToggleAnimation(float startValue, float endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.animators = new AnimatorHolder(new AnimatorRef(new ValueAnimator()));
    }
}
