// Stand-in for Google Play Billing's BillingResult (the program imports it as unnamed.BillingResult):
// a response code (0 = OK) and a debug message.
package unnamed;

public final class BillingResult {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_UNAVAILABLE = 2;

    public final int code;
    /** The same as code, under the name the billing log uses. */
    public final int responseCode;
    /** The same as code, under the name the purchase flow reads (TypedHolder). */
    public final int a;
    public final String debugMessage;

    public BillingResult(int code, String debugMessage) {
        this.code = code;
        this.responseCode = code;
        this.a = code;
        this.debugMessage = debugMessage;
    }
}
