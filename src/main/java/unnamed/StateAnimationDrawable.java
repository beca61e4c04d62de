package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;

/**
 * A drawable that animates to a target state: the updater steps it every frame from
 * animationStart over animationDuration, calling applyProgress until it is done.
 */
public abstract class StateAnimationDrawable extends Drawable {
    public long animationStart;
    public float animationDuration = 250f;
    public int targetState;
    public boolean running;
    public TimeInterpolator interpolator = new DecelerateInterpolator();
    public Runnable updater;

    /** Shows the drawable at progress (0..1) of the way to state. */
    public abstract void applyProgress(float progress, int state);
}
