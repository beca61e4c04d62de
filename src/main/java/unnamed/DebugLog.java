package unnamed;

import android.util.Log;

/** Debug logging of failures that callers swallow. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void logFailure(String tag) {
        Log.w(tag, "Unable to log.");
    }
}
