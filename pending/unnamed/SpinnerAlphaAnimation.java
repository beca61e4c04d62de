/*
 * Animation that moves the alpha of the SwipeRefreshLayout's z member in a straight line from
 * startAlpha to endAlpha over its run.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SpinnerAlphaAnimation extends Animation {
    public final SwipeRefreshLayout layout;
    public final int startAlpha;
    public final int endAlpha;

    public SpinnerAlphaAnimation(SwipeRefreshLayout swipeRefreshLayout, int i, int i2) {
        this.layout = swipeRefreshLayout;
        this.startAlpha = i;
        this.endAlpha = i2;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        // Interpolates by fraction f and truncates to int: from 76 to 255 at f = 0.5 gives 179 *
        // 0.5 + 76 = 165.5, which is set as 165.
        this.layout.z.setAlpha((int) ((((float) (this.endAlpha - this.startAlpha)) * f) + ((float) this.startAlpha)));
    }
}
