package unnamed;

import android.util.Log;

/**
 * Warnings about malformed zip files.
 */
public final class ZipLog {
    public static void warn(String message) {
        Log.w("Zip", message);
    }
}
