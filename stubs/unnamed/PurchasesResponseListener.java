// Stand-in for Google Play Billing's PurchasesResponseListener.
package unnamed;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
}
