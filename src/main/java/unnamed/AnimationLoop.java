package unnamed;

/** Replays the animation of its target view. */
public class AnimationLoop {
    public final Object target;

    public AnimationLoop(Object target) {
        this.target = target;
    }
}
