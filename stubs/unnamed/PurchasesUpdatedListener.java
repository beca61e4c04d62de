// Stand-in for Google Play Billing's PurchasesUpdatedListener.
package unnamed;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
