// Stands in for Google Play Billing's table of fixed results.
package unnamed;

public final class BillingResults {
    /** The result reported when the service is not reachable. */
    public static final BillingResult DEFAULT_RESULT = new BillingResult(BillingResult.SERVICE_UNAVAILABLE, "Service connection is disconnected.");

    private BillingResults() {
    }
}
