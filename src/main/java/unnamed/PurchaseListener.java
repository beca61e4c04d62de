package unnamed;

import java.util.ArrayList;

/**
 * Told by BillingManager when the store connection is set up and when the owned purchases are
 * known or a purchase ends (an ArrayList of Purchase, only purchased ones).
 */
public interface PurchaseListener {
    void onBillingClientSetupFinished();

    void onPurchasesUpdated(ArrayList purchases);
}
