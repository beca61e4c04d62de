package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The daily ad's refresh figures: the outcome of a refresh that waited on an answer ("-1" when
 * none came) and how many seconds a fill took. Each report is logged and kept as the last value
 * of its kind, so the ad code and a test can read it back. Also the folders and files that the
 * feedback screen's chat export (ChatExportTask) writes.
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

    /** The folder of the app's external files (its files when there are none) named folder, made. */
    public static File getDirectory(Context context, String folder) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), folder);
        dir.mkdirs();
        return dir;
    }

    /** Writes text into the file name of dir (replacing it); a failure is logged. */
    public static void saveToFile(String text, File dir, String name) {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "not saved: " + name, e);
        }
    }
}
