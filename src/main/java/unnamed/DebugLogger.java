package unnamed;

import android.util.Log;

/** Debug trace points; written to the log only when the "Launcher" tag is enabled for debug. */
public final class DebugLogger {
    private static final String TAG = "Launcher";

    private DebugLogger() {
    }

    public static void debug() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            StackTraceElement[] stack = new Throwable().getStackTrace();
            Log.d(TAG, stack.length > 1 ? stack[1].toString() : "debug");
        }
    }
}
