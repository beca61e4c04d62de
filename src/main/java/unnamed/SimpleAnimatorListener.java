package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Kind 13: runs when the folder list of the video picker has slid in; target is the picker. */
public class SimpleAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public boolean ended;

    public SimpleAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ended = true;
    }
}
