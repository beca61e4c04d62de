package unnamed;

import android.util.Log;

/**
 * The daily ad's refresh figures: the outcome of a refresh that waited on an answer ("-1" when
 * none came) and how many seconds a fill took. Each report is logged and kept as the last value
 * of its kind, so the ad code and a test can read it back.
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
}
