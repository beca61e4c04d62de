package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

/**
 * What a Fragment keeps to its own package (fragment 1.3.6) and the app's transition code
 * (DispatchRunnable2, ActionRunnable) calls: the shared element callback set for entering, and
 * the start of a postponed transition.
 */
public final class FragmentAccess {
    private FragmentAccess() {
    }

    /** The fragment's setEnterSharedElementCallback callback; null when none was set. */
    public static SharedElementCallback enterTransitionCallback(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }

    /** Tells the fragment's start-transition listener that its postponed transition starts. */
    public static void callStartTransitionListener(Fragment fragment, boolean calledDirectly) {
        fragment.callStartTransitionListener(calledDirectly);
    }
}
