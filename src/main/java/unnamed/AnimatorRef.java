package unnamed;

/** Refers to the animator (a ValueAnimator) that turns an icon. */
public class AnimatorRef {
    public final Object animator;

    public AnimatorRef(Object animator) {
        this.animator = animator;
    }
}
