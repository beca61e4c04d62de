package unnamed;

/** Starts the store's purchase of one in-app product (productId) through the billing manager. */
public class PurchaseTask implements Runnable {
    public final BillingManager billingManager;
    public final String productId;

    public PurchaseTask(BillingManager billingManager, String productId) {
        this.billingManager = billingManager;
        this.productId = productId;
    }

    @Override
    public void run() {
        billingManager.launchPurchaseFlow(productId, BillingClient.INAPP);
    }
}
