package unnamed;

import android.util.Log;

/**
 * Writes an error that the caller recovers from to the log.
 */
public final class ErrorLogger {
    private static final String TAG = "Launcher.Error";

    private ErrorLogger() {
    }

    public static void log(String message) {
        logError(message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /** Logs a broken precondition that the caller then handles (returns null or throws). */
    public static void report(String message) {
        logError(message);
    }
}
