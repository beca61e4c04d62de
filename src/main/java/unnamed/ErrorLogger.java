package unnamed;

import android.util.Log;

/**
 * Writes an error that the caller recovers from to the log.
 */
public final class ErrorLogger {
    private static final String TAG = "Launcher.Error";

    private ErrorLogger() {
    }

    /** Throws a NullPointerException with the message (a required view was missing). */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** A state the code cannot go on from (a call out of order): throws RuntimeException. */
    public static void error(String message) {
        throw new RuntimeException(message);
    }

    public static void log(String message) {
        logError(message);
    }

    /** A broken rule (a bad argument or state): throws IllegalArgumentException with the message. */
    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /** Logs a broken precondition that the caller then handles (returns null or throws). */
    public static void report(String message) {
        logError(message);
    }
}
