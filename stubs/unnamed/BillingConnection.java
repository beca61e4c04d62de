// Stands in for Google Play Billing's service connection helper: the connector and the client
// (BillingClientImpl stand-in) it belongs to.
package unnamed;

public class BillingConnection extends BillingConnector {
    public final LauncherHost host;

    public BillingConnection(PurchaseListener listener, Connection client, LauncherHost host) {
        super(listener, client);
        this.host = host;
    }
}
