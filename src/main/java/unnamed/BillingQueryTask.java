/*
 * The subscription query is started only from inside the in-app callback, so the two product
 * queries run one after the other, and the listener is called once from the inner callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the store for the in-app products, then the subscriptions, and hands the listener one
 * answer with all products found. The answer is OK only when both queries were.
 */
public final class BillingQueryTask implements Runnable {
    public final BillingManager manager;
    public final List<String> inAppProducts;
    public final BillingSetupListener listener;
    public final List<String> subProducts;

    public BillingQueryTask(BillingManager manager, List<String> inAppProducts, BillingSetupListener listener, List<String> subProducts) {
        this.manager = manager;
        this.inAppProducts = inAppProducts;
        this.listener = listener;
        this.subProducts = subProducts;
    }

    @Override
    public void run() {
        // The client is read when the task runs, not when it is built.
        BillingClient client = manager.client;
        // The subscription query runs even when the in-app query failed, so the products it finds
        // are still delivered.
        client.queryProductDetails(inAppProducts, BillingClient.INAPP, (inAppResult, inAppDetails) ->
                client.queryProductDetails(subProducts, BillingClient.SUBS, (subsResult, subsDetails) -> {
                    ArrayList<ProductDetailsInfo> all = new ArrayList<>();
                    // A null answer or null value adds nothing, so the list may be empty but is
                    // never null.
                    if (inAppDetails != null && inAppDetails.value != null) {
                        all.addAll((List<ProductDetailsInfo>) inAppDetails.value);
                    }
                    if (subsDetails != null && subsDetails.value != null) {
                        all.addAll((List<ProductDetailsInfo>) subsDetails.value);
                    }
                    // A failed in-app query wins: in-app not OK with subs OK reports the in-app
                    // result; both OK reports subsResult.
                    BillingResult result = inAppResult.code != BillingResult.OK ? inAppResult : subsResult;
                    // The merged list is wrapped so the listener finds it in value, as
                    // BillingSetupListener expects.
                    listener.onPurchaseQueryResult(result, new BorderListener(all));
                }));
    }
}
