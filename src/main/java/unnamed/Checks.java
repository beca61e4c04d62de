package unnamed;

import android.os.Looper;

/** Argument and state checks: each reports the broken rule by throwing with its message. */
public final class Checks {
    private Checks() {
    }

    /** An argument breaks a rule. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A required value is missing. */
    public static void failRequired(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A call came in the wrong state. */
    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws unless called on the main thread. */
    public static void verify() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
