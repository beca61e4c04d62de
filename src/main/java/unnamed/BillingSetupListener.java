package unnamed;

/** Receives the answer of a product query: the result and, in value, the List of ProductDetailsInfo. */
public interface BillingSetupListener {
    void onPurchaseQueryResult(BillingResult billingResult, BorderListener productDetails);
}
