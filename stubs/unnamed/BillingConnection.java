// Stands in for Google Play Billing's service connection helper: the client it belongs to.
package unnamed;

public class BillingConnection {
    public final LauncherHost host;

    public BillingConnection(LauncherHost host) {
        this.host = host;
    }
}
