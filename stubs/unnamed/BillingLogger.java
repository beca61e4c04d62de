// Stands in for Google Play Billing's internal logger.
package unnamed;

import android.util.Log;

public final class BillingLogger {
    private BillingLogger() {
    }

    public static void warn(String tag) {
        Log.w(tag, "Billing client call failed.");
    }

    public void logResult(int reason, int operation, BillingOutcome outcome) {
        Log.i("BillingLogger", reason + " " + operation + ": " + outcome.responseCode + " " + outcome.debugMessage);
    }
}
