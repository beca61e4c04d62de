package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** Slides a panel in (from one panel height below) or out, fading it at the same time. */
public class PanelAnimator {
    public final View panel;
    public long duration = 300L;

    public PanelAnimator(View panel) {
        this.panel = panel;
    }

    /** The animation that shows (show true) or hides the panel. */
    public AnimatorSet createAnimator(boolean show) {
        float height = panel.getHeight();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(panel, View.TRANSLATION_Y, show ? height : 0f, show ? 0f : height),
                ObjectAnimator.ofFloat(panel, View.ALPHA, show ? 0f : 1f, show ? 1f : 0f));
        set.setDuration(duration);
        return set;
    }

    public AnimatorSet buildAnimator(boolean show) {
        return createAnimator(show);
    }
}
