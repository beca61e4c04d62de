/*
 * For a PanelAnimator target, makes the panel visible when the animation starts and, when it ends
 * or is cancelled, leaves it fully opaque at no vertical offset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Kind 11: once a panel's show animation ends, the panel stays shown and fully opaque. */
public class AnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Targets of any other type are ignored here and at the end.
        if (target instanceof PanelAnimator) {
            ((PanelAnimator) target).panel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (target instanceof PanelAnimator) {
            View panel = ((PanelAnimator) target).panel;
            panel.setAlpha(1f);
            panel.setTranslationY(0f);
        }
    }
}
