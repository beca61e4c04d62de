package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * What the store reported for the widget collection's own products: "nice_widget_prime_all"
 * (every prime widget style) and "nice_widget_ad_free". Flags are only set from the store's
 * purchase list; nothing else sets them.
 */
public final class HotWordParser {
    public static final String KEY_PRIME_ALL = "collection_prime_all";
    public static final String KEY_AD_FREE = "collection_ad_free";

    private HotWordParser() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** A bought prime-all unlocks prime for the whole app as well. */
    public static void onPrimePurchased(Context context) {
        AdLifecycleHelper.setPrimeUser(context, true);
    }

    public static void setAdFree(Context context, boolean adFree) {
        prefs(context).edit().putBoolean(KEY_AD_FREE, adFree).apply();
    }

    public static void setPrimeAll(Context context, boolean primeAll) {
        prefs(context).edit().putBoolean(KEY_PRIME_ALL, primeAll).apply();
    }

    public static void setAdFreePurchased(Context context, boolean adFree) {
        setAdFree(context, adFree);
    }

    public static void setPrimePurchased(Context context, boolean primeAll) {
        setPrimeAll(context, primeAll);
    }

    /** Whether prime widget styles are unlocked: prime-all bought, or the app's prime. */
    public static boolean isPrimeAll(Context context) {
        return prefs(context).getBoolean(KEY_PRIME_ALL, false) || com.mi.launcher.util.AppUtil.isPrimeUser(context);
    }

    public static boolean isAdFree(Context context) {
        return prefs(context).getBoolean(KEY_AD_FREE, false) || isPrimeAll(context);
    }
}
