/*
 * Static animator helpers: the total duration works for any Animator, while setting the play time
 * requires an AnimatorSet, or the cast fails.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

public abstract class AnimatorUtils {
    public static long getTotalDuration(final Animator animator) {
        return animator.getTotalDuration();
    }

    public static void setCurrentPlayTime2(final Animator animator, final long currentPlayTime) {
        ((AnimatorSet)animator).setCurrentPlayTime(currentPlayTime);
    }
}
