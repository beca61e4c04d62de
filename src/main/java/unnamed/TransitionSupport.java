package unnamed;

/** The transition framework fragment transitions run with: the platform's android.transition. */
public final class TransitionSupport {
    public static final TransitionImpl impl = transition -> transition instanceof android.transition.Transition;

    private TransitionSupport() {
    }
}
