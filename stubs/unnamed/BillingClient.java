// Stand-in for Google Play Billing's BillingClient (the store is not rebuilt). It connects, and
// answers on the main thread like the library, but it takes no payment: a started purchase ends
// as cancelled, nothing is owned and no product is offered. Only a test may set products or owned
// purchases, through the two ...ForTest calls.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BillingClient {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    private static final ArrayList<String> testProducts = new ArrayList<>();
    private static final HashMap<String, ArrayList<String>> testPurchases = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    public BillingClient(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** Product JSON (ProductDetails form) the store offers from now on; none by default. */
    public static void setProductsForTest(String... productJson) {
        testProducts.clear();
        for (String json : productJson) testProducts.add(json);
    }

    /** Purchase JSON of one product type ("inapp" or "subs") the store reports as owned. */
    public static void setOwnedPurchasesForTest(String productType, String... purchaseJson) {
        ArrayList<String> list = new ArrayList<>();
        for (String json : purchaseJson) list.add(json);
        testPurchases.put(productType, list);
    }

    /** Back to the default store: no products, nothing owned. */
    public static void resetForTest() {
        testProducts.clear();
        testPurchases.clear();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        handler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResult.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetails(List<String> productIds, String productType, ProductDetailsResponseListener listener) {
        handler.post(() -> {
            if (!ready) {
                listener.onPurchaseResult(new BillingResult(BillingResult.SERVICE_UNAVAILABLE, "not connected"), new BorderListener(new ArrayList<>()));
                return;
            }
            ArrayList<ProductDetailsInfo> found = new ArrayList<>();
            for (String json : testProducts) {
                try {
                    ProductDetailsInfo details = new ProductDetailsInfo(json);
                    if (productIds.contains(details.productId) && productType.equals(details.productType)) {
                        found.add(details);
                    }
                } catch (JSONException ignored) {
                }
            }
            listener.onPurchaseResult(new BillingResult(BillingResult.OK, ""), new BorderListener(found));
        });
    }

    public void queryPurchases(String productType, PurchasesResponseListener listener) {
        handler.post(() -> {
            if (!ready) {
                listener.onQueryPurchasesResponse(new BillingResult(BillingResult.SERVICE_UNAVAILABLE, "not connected"), new ArrayList<>());
                return;
            }
            ArrayList<Purchase> owned = new ArrayList<>();
            ArrayList<String> ownedJson = testPurchases.get(productType);
            if (ownedJson != null) {
                for (String json : ownedJson) {
                    try {
                        owned.add(new Purchase(json));
                    } catch (JSONException ignored) {
                    }
                }
            }
            listener.onQueryPurchasesResponse(new BillingResult(BillingResult.OK, ""), owned);
        });
    }

    /**
     * The query in its params form (the library's QueryPurchasesParams): owned purchases of the
     * params' product type. A listener that is no PurchasesResponseListener hears nothing.
     */
    public void queryPurchases(QueryParams params, Object listener) {
        if (listener instanceof PurchasesResponseListener) {
            queryPurchases(params.productType, (PurchasesResponseListener) listener);
        }
    }

    /** The connection's state as a billing result: OK once connected. */
    public BillingResult getStatus() {
        return ready ? new BillingResult(BillingResult.OK, "") : new BillingResult(BillingResult.SERVICE_UNAVAILABLE, "not connected");
    }

    /** Opens no payment sheet: the flow starts, then ends as cancelled by the user, unpaid. */
    public BillingResult launchBillingFlow(Activity activity, ProductDetailsInfo product, String offerToken) {
        if (!ready) {
            return new BillingResult(BillingResult.SERVICE_UNAVAILABLE, "not connected");
        }
        handler.post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(BillingResult.USER_CANCELED, "no store"), null));
        return new BillingResult(BillingResult.OK, "");
    }
}
