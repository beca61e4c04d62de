package unnamed;

import java.util.List;

/**
 * Hears the store's answer to a purchases query that a billing setup step starts (ActionRunnable
 * case 6 queries in-app products, then subscriptions with kind 10). When the subscriptions answer
 * is OK, the billing manager reports the owned products and subscriptions together through its own
 * query, so a partial answer never clears a known purchase.
 * The first commit's interface of the same name (pending/unnamed/Transformer.java, a measure
 * transform) is another type, used by nothing, and stays in pending/.
 */
public final class Transformer implements PurchasesResponseListener {
    private final int kind;
    private final Object owner;

    public Transformer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (kind == 10 && result.code == BillingResult.OK) {
            ((BillingManager) ((ActionRunnable) owner).target).queryPurchases();
        }
    }
}
