package unnamed;

import android.os.Looper;

/** Checks of the calling context. */
public final class Checks {
    private Checks() {
    }

    /** Throws unless called on the main thread. */
    public static void verify() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
