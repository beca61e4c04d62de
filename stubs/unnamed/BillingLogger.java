// Stands in for Google Play Billing's internal logger.
package unnamed;

import android.util.Log;

public final class BillingLogger {
    private BillingLogger() {
    }

    public static void warn(String tag) {
        Log.w(tag, "Billing client call failed.");
    }
}
