package unnamed;

import java.util.ArrayList;

/**
 * Told by BillingManager when the store connection is set up and which purchases are owned (only
 * purchased ones), as a typed list.
 */
public interface BillingListener {
    void onBillingClientSetupFinished();

    void onPurchasesUpdated(ArrayList<Purchase> purchases);
}
