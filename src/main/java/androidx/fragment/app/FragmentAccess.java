package androidx.fragment.app;

/**
 * Calls what a Fragment keeps to its own package: telling its postponed enter transition's start
 * listener that the transition may start (ActionRunnable posts this).
 */
public final class FragmentAccess {
    private FragmentAccess() {
    }

    public static void callStartTransitionListener(Fragment fragment, boolean calledDirectly) {
        fragment.callStartTransitionListener(calledDirectly);
    }
}
