package unnamed;

import android.animation.ValueAnimator;

/** Drives the count-down widget's animation: a 0..1 value over the bound layout's duration. */
public class CountAnimator {
    public final Progress valueAnimator = new Progress();
    public LayoutInfo layoutInfo;

    public void bind(LayoutInfo layoutInfo) {
        this.layoutInfo = layoutInfo;
        valueAnimator.animator.setDuration((long) layoutInfo.getDuration());
    }

    /** The animator with its repeat count and speed. */
    public static final class Progress {
        public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        public float speed = 1.0f;

        public void setRepeatCount(int count) {
            animator.setRepeatCount(count);
        }
    }
}
