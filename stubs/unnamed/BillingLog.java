// Stand-in for Google Play Billing's internal logging switch (the program reads it as
// unnamed.BillingLog): logLevel is the android.util.Log level from which the client logs.
package unnamed;

public final class BillingLog {
    /** android.util.Log.WARN: warnings and errors only. */
    public static int logLevel = 5;

    private BillingLog() {
    }
}
