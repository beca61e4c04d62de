package unnamed;

import android.util.Log;

/** The native library loader's log. */
public final class LoaderLog {
    private static final String TAG = "SoLoader";

    private LoaderLog() {
    }

    /** Logs the formatted message when verbose logging is on for the loader's tag. */
    public static void verbose(String format, Object[] args) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, String.format(format, args));
        }
    }
}
