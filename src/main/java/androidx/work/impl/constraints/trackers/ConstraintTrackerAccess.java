package androidx.work.impl.constraints.trackers;

import androidx.work.impl.constraints.ConstraintListener;
import java.util.List;

/**
 * The body of ConstraintTracker.setState's main-thread runnable (work-runtime 2.7.1), which the
 * app's code runs in its own copy: the app was minified together with the library. The state it
 * hands out, mCurrentState, is package-private; living in the library's own package (same class
 * loader at runtime), this class reads it under its real name.
 */
public final class ConstraintTrackerAccess {

    private ConstraintTrackerAccess() {
    }

    /** Tells each listener of the list the tracker's current state. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void notifyListeners(List listeners, ConstraintTracker tracker) {
        for (Object listener : listeners) {
            ((ConstraintListener) listener).onConstraintChanged(tracker.mCurrentState);
        }
    }
}
