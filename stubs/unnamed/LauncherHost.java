// Stands in for Google Play Billing's BillingClientImpl (served only on Google's Maven): the
// connection to the store. Like the BillingClient stand-in, the store reports nothing owned
// (UNPAID); results it reports are kept for the caller.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LauncherHost {
    public final StoreConnection connection = new StoreConnection();
    private BillingResult state = new BillingResult(BillingResult.SERVICE_UNAVAILABLE, "not connected");
    public final List<int[]> reportedResults = new ArrayList<>();

    /** The store connection's state as a billing result (code 0 once connected). */
    public BillingResult getState() {
        return connection.released ? new BillingResult(BillingResult.SERVICE_UNAVAILABLE, "released") : state;
    }

    public void setConnected(boolean connected) {
        state = connected ? new BillingResult(BillingResult.OK, "") : new BillingResult(BillingResult.SERVICE_UNAVAILABLE, "not connected");
    }

    /** Queries owned purchases of params' product type; the stand-in store owns none. */
    public void queryPurchases(QueryParams params, Object listener) {
        if (listener instanceof PurchasesResponseListener) {
            ((PurchasesResponseListener) listener).onQueryPurchasesResponse(getState(), new ArrayList<>());
        }
    }

    /** Records a result the client reports (an action code, a reason and the result). */
    public void reportResult(int action, int reason, BillingResult result) {
        reportedResults.add(new int[]{action, reason, result.code});
    }

    /** The service connection to the store. */
    public static final class StoreConnection {
        public boolean released;

        public void release() {
            released = true;
        }
    }
}
