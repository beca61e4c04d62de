package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

/**
 * Calls what a Fragment keeps to its own package (fragment 1.3.6): telling its postponed enter
 * transition's start listener that the transition may start (ActionRunnable posts this), and the
 * shared element callback set for entering (DispatchRunnable2's transition step reads it).
 */
public final class FragmentAccess {
    private FragmentAccess() {
    }

    public static void callStartTransitionListener(Fragment fragment, boolean calledDirectly) {
        fragment.callStartTransitionListener(calledDirectly);
    }

    /** The fragment's setEnterSharedElementCallback callback; null when none was set. */
    public static SharedElementCallback enterTransitionCallback(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }
}
