package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects a screen to the store: the listener is told once setup is done and told the owned
 * purchases; actions wait for the connection unless setup is already done.
 */
public class BillingConnector {
    public final PurchaseListener listener;
    public final Connection client;
    public boolean setupDone;

    public BillingConnector(PurchaseListener listener, Connection client) {
        this.listener = listener;
        this.client = client;
    }

    /** Gives the listener the purchases of a successful query; a failed query tells it nothing. */
    public static void deliverPurchases(BillingConnector connector, BillingResult result, List purchases) {
        if (result == null || result.code != BillingResult.OK) {
            return;
        }
        connector.listener.onPurchasesUpdated(purchases == null ? new ArrayList() : new ArrayList(purchases));
    }

    /** The store connection: runs an action once it is connected. */
    public interface Connection {
        void runWhenConnected(Runnable action);
    }
}
