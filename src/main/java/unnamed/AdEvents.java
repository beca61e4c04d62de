package unnamed;

import android.content.Context;

/** Logs ad events (daily_req_ad_filled, daily_req_ad_no_filled...) under the app context. */
public final class AdEvents {
    public static Context context;

    private AdEvents() {
    }

    public static void logEvent(Context context, String event) {
        if (context != null) {
            AdProviderManager.logEvent(context, event);
        }
    }
}
