package unnamed;

import android.util.Log;

/**
 * Writes a warning to the log; the caller carries on with its own fallback.
 */
public final class WarningLogger {
    private static final String TAG = "Launcher";

    private WarningLogger() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    /** Same as warn (ReadOnlyListIterator reports a bad start index with it, then throws). */
    public static void report(String message) {
        warn(message);
    }
}
