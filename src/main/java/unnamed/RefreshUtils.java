package unnamed;

import android.util.Log;

/**
 * The daily ad's refresh figures: the outcome of a refresh that waited on an answer ("-1" when
 * none came) and how many seconds a fill took. Each report is logged and kept as the last value
 * of its kind, so the ad code and a test can read it back. Also writes text files into a folder
 * of the app (the feedback screen's chat export).
 */
public class RefreshUtils {
    private static final String TAG = "RefreshUtils";

    public static volatile String lastRefresh;
    public static volatile String lastLatency;

    /** Reports the outcome of a refresh ("-1": the retry it waited on got no ad). */
    public static void reportRefresh(String value) {
        lastRefresh = value;
        Log.d(TAG, "daily_ad_refresh " + value);
    }

    /** Reports how long a fill took, in whole seconds rounded up. */
    public static void reportLatency(String seconds) {
        lastLatency = seconds;
        Log.d(TAG, "daily_ad_fill_seconds " + seconds);
    }

    /** The folder of that name in the app's external files (its files when there are none), made if missing. */
    public static java.io.File getDirectory(android.content.Context context, String folder) {
        java.io.File base = context.getExternalFilesDir(null);
        java.io.File dir = new java.io.File(base != null ? base : context.getFilesDir(), folder);
        dir.mkdirs();
        return dir;
    }

    /** Adds text to the end of the file name in dir; a failed write is logged. */
    public static void saveToFile(String text, java.io.File dir, String name) {
        try (java.io.Writer out = new java.io.OutputStreamWriter(
                new java.io.FileOutputStream(new java.io.File(dir, name), true), java.nio.charset.StandardCharsets.UTF_8)) {
            out.write(text);
        } catch (java.io.IOException e) {
            Log.w(TAG, "cannot write " + name, e);
        }
    }
}
