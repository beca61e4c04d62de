/*
 * Maps a product kind to a store product id and its type ("inapp" for one-time items, "subs" for
 * the yearly subscription), then asks the BillingManager to launch the purchase flow. A null
 * billing manager does nothing, and any kind other than the three constants throws.
 */
package unnamed;

import android.app.Activity;

/** Starts the store's purchase flow for one of the prime products, chosen by kind. */
public final class t50 {
    public static final int ONE_TIME = 1;
    public static final int SUBS_YEARLY = 12;
    public static final int REMOVE_AD = 18;

    private t50() {
    }

    public static void d0(Activity activity, BillingManager billing, int kind) {
        if (billing == null) {
            return;
        }
        switch (kind) {
            case ONE_TIME:
                billing.launchPurchaseFlow("cool_mi_launcher_onetime", "inapp");
                break;
            case SUBS_YEARLY:
                billing.launchPurchaseFlow("cool_mi_launcher_subs_yearly", "subs");
                break;
            case REMOVE_AD:
                billing.launchPurchaseFlow("cool_mi_remove_ad", "inapp");
                break;
            // Failing loudly keeps an unknown kind from silently buying nothing.
            default:
                throw new IllegalArgumentException("unknown product kind " + kind);
        }
    }
}
