package unnamed;

import android.view.View;

/**
 * Scrolls a target view while a touch stays near its edge. The runnable that drives it reads the
 * flags here: mAnimating while scrolling, mNeedsReset to restart the ramp, mNeedsCancel to send
 * the view a cancel event before the first scroll.
 */
public abstract class AutoScrollHelper {
    public final View mTarget;
    public final ClampedScroller mScroller = new ClampedScroller();
    public boolean mAnimating;
    public boolean mNeedsReset;
    public boolean mNeedsCancel;

    public AutoScrollHelper(View target) {
        this.mTarget = target;
    }

    /** Scrolls the target by the given pixels. */
    public abstract void scrollTargetBy(int deltaX, int deltaY);

    public abstract boolean canTargetScrollHorizontally(int direction);

    public abstract boolean canTargetScrollVertically(int direction);

    /** Whether the target can still scroll the way the scroller's velocity points. */
    public boolean shouldAnimate() {
        int verticalDirection = (int) Math.signum(mScroller.mTargetVelocityY);
        int horizontalDirection = (int) Math.signum(mScroller.mTargetVelocityX);
        return (verticalDirection != 0 && canTargetScrollVertically(verticalDirection))
                || (horizontalDirection != 0 && canTargetScrollHorizontally(horizontalDirection));
    }
}
