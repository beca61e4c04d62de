// Stands in for Google Play Billing's client holder: the billing client it wraps; also a node of
// a description's value chain (next, value) as the billing library's shaded Guava uses it.
package unnamed;

public class BillingHost {
    public final Object client;
    public BillingHost next;
    public Object value;

    public BillingHost() {
        this(null);
    }

    public BillingHost(Object client) {
        this.client = client;
    }
}
