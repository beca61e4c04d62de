package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Ends a dialog panel's animation; kind 6 leaves the panel shown in its resting place. */
public final class DialogAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public DialogAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (target instanceof View) {
            ((View) target).setTranslationY(0f);
        }
    }
}
