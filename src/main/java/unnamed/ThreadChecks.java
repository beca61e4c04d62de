package unnamed;

import android.os.Looper;

/** Checks of the calling thread. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    /** Throws unless called on the main (UI) thread. */
    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("must be called on the UI thread");
        }
    }
}
