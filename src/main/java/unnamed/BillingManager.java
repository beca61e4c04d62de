package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's Play Billing helper. It connects to the store, tells its listener when the connection
 * is set up and which purchases are owned, and starts purchases. A started purchase sends
 * SEND_CONNECT_INTENT once the store answered; a purchase that cannot start or does not end paid
 * sends SEND_PURCHASE_FAIL_INTENT.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    public static final String ACTION_CONNECT = "com.mi.launcher.cool.SEND_CONNECT_INTENT";
    public static final String ACTION_PURCHASE_FAIL = "com.mi.launcher.cool.SEND_PURCHASE_FAIL_INTENT";

    public final Activity activity;
    public final PurchaseListener listener;
    public BillingClient client;
    public boolean connected;

    public BillingManager(Activity activity, PurchaseListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.client = new BillingClient(activity, this);
        client.startConnection(new BillingConnectionCallback(this, () -> {
            listener.onBillingClientSetupFinished();
            queryPurchases();
        }));
    }

    /** For screens that take the owned purchases typed (BillingListener). */
    public BillingManager(Activity activity, BillingListener listener) {
        this(activity, new TypedPurchaseListener(listener));
    }

    /** Hands the purchases to a BillingListener. */
    private static final class TypedPurchaseListener implements PurchaseListener {
        private final BillingListener listener;

        TypedPurchaseListener(BillingListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBillingClientSetupFinished() {
            listener.onBillingClientSetupFinished();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onPurchasesUpdated(ArrayList purchases) {
            listener.onPurchasesUpdated((ArrayList<Purchase>) purchases);
        }
    }

    private void executeServiceRequest(Runnable task) {
        if (connected) {
            task.run();
        } else {
            client.startConnection(new BillingConnectionCallback(this, task));
        }
    }

    /**
     * Reports the owned in-app products and subscriptions together. Nothing is reported unless
     * both answers are OK, so a store error never clears a known purchase.
     */
    public void queryPurchases() {
        executeServiceRequest(() -> client.queryPurchases(BillingClient.INAPP, (inAppResult, inApp) -> {
            if (inAppResult.code != BillingResult.OK) {
                return;
            }
            client.queryPurchases(BillingClient.SUBS, (subsResult, subs) -> {
                if (subsResult.code != BillingResult.OK) {
                    return;
                }
                ArrayList<Purchase> owned = new ArrayList<>(inApp);
                owned.addAll(subs);
                onPurchasesUpdated(subsResult, owned);
            });
        }));
    }

    /** productType is "inapp" or "subs"; a subscription is bought with its first offer. */
    public void launchPurchaseFlow(String productId, String productType) {
        executeServiceRequest(() -> client.queryProductDetails(Collections.singletonList(productId), productType, (result, details) -> {
            activity.sendBroadcast(new Intent(ACTION_CONNECT).setPackage(activity.getPackageName()));
            List<ProductDetailsInfo> products = details == null ? null : (List<ProductDetailsInfo>) details.value;
            if (result.code == BillingResult.OK && products != null && !products.isEmpty()) {
                ProductDetailsInfo product = products.get(0);
                String offerToken = null;
                if (BillingClient.SUBS.equals(product.productType) && product.subscriptionOffers != null
                        && !product.subscriptionOffers.isEmpty()) {
                    offerToken = product.subscriptionOffers.get(0).offerToken;
                }
                if (client.launchBillingFlow(activity, product, offerToken).code == BillingResult.OK) {
                    return;
                }
            }
            sendPurchaseFail();
        }));
    }

    private void sendPurchaseFail() {
        activity.sendBroadcast(new Intent(ACTION_PURCHASE_FAIL).setPackage(activity.getPackageName()));
    }

    /** Only purchases in the purchased state reach the listener; pending ones do not count. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.code != BillingResult.OK || purchases == null) {
            sendPurchaseFail();
            return;
        }
        ArrayList<Purchase> purchased = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PURCHASED) {
                purchased.add(purchase);
            }
        }
        listener.onPurchasesUpdated(purchased);
    }

    public void destroy() {
        endConnection();
    }

    public void endConnection() {
        if (client != null) {
            client.endConnection();
        }
        connected = false;
    }
}
