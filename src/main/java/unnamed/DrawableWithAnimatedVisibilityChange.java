package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable that can animate when shown or hidden. */
public abstract class DrawableWithAnimatedVisibilityChange extends Drawable {
    public boolean animating;

    /** Shows or hides the drawable; animate runs the change as an animation. */
    public boolean setVisible(boolean visible, boolean restart, boolean animate) {
        animating = animate && visible != isVisible();
        return super.setVisible(visible, restart);
    }
}
