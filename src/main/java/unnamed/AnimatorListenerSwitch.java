/*
 * When the animation of kind 1 ends, clears the particle flight flag, empties the board's shown
 * particles and redraws it; other kinds do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Animation ends by kind: kind 1 ends the clean board's particle flight. */
public final class AnimatorListenerSwitch extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimatorListenerSwitch(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            CleanBoardView board = (CleanBoardView) target;
            // isAnimating is static, so this clears it for every board.
            CleanBoardView.isAnimating = false;
            board.shownParticles.clear();
            board.invalidate();
        }
    }
}
