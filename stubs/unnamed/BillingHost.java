// Stands in for Google Play Billing's client holder: the billing client it wraps.
package unnamed;

public class BillingHost {
    public final Object client;

    public BillingHost(Object client) {
        this.client = client;
    }
}
