package unnamed;

/** Told the owned purchases the store answered a query with. */
public interface PurchasesQueryCallback {
    void onPurchasesQueried(BillingResult billingResponse, BorderListener purchases);
}
