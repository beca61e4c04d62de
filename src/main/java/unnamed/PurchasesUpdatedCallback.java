package unnamed;

import java.util.List;

/** Told the purchases after a purchase flow ended. */
public interface PurchasesUpdatedCallback {
    void onPurchasesUpdated(BillingResult billingResponse, List purchases);
}
