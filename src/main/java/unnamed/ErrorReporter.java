package unnamed;

import android.util.Log;

/** Reports errors that are handled but worth knowing about. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message, Throwable error) {
        Log.e("ErrorReporter", message, error);
    }
}
