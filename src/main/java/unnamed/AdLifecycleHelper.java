package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mi.launcher.util.AppUtil;

/**
 * Prime status and the prime-only gates, and the ads of the settings screen. A gate lets a prime
 * user through; anyone else is sent to the prime screen and the action is consumed.
 */
public final class AdLifecycleHelper {
    /** The Google app's voice command screen. */
    public static Intent googleVoiceIntent(Context context) {
        Intent intent = new Intent("android.intent.action.VOICE_COMMAND");
        intent.setPackage("com.google.android.googlequicksearchbox");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Opens the system's app info screen of the package; nothing happens where there is none. */
    public static void showAppDetails(Context context, String packageName) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /** A voice search screen of any app, null when no app offers one. */
    public static Intent voiceSearchIntent(Context context) {
        Intent intent = new Intent(android.speech.RecognizerIntent.ACTION_WEB_SEARCH);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
    }

    public static final String KEY_PRIME_USER = "is_prime_user";
    public static final String KEY_ONE_TIME_PURCHASE = "is_one_time_purchase";
    /** Settings opens the full prime screen this many times, then the lighter premium prompt. */
    public static final int PRIME_SCREEN_TIMES = 3;
    public static final String PLACEMENT_SETTING = "setting";

    public static String configUrl;
    public static long lastGooglePlayTime;

    private AdLifecycleHelper() {
    }

    /** Written only from the store's answer about owned purchases. */
    public static void setPrimeUser(Context context, boolean prime) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_PRIME_USER, prime).commit();
    }

    public static void setPrimeUser(Context context) {
        setPrimeUser(context, true);
    }

    public static void markOneTimePurchase(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_ONE_TIME_PURCHASE, true).commit();
    }

    /** Opens the prime screen for a non-prime user and returns true (consumed); false for a prime user. */
    public static boolean requirePrime(Context context) {
        if (AppUtil.isPrimeUser(context)) {
            return false;
        }
        Intent intent = new Intent().setClassName(context, "com.mi.prime.PrimeActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
        return true;
    }

    public static boolean showSubscription(Activity activity) {
        return requirePrime(activity);
    }

    public static boolean handleProFeatureClick(Activity activity) {
        return requirePrime(activity);
    }

    public static boolean isFeatureLocked(Context context) {
        return requirePrime(context);
    }

    public static boolean isActionBlocked(Context context) {
        return requirePrime(context);
    }

    public static boolean interceptSuperFolder(Context context) {
        return requirePrime(context);
    }

    /** For a non-prime user, true the first PRIME_SCREEN_TIMES times; counted under key. */
    public static boolean shouldShowPrime(Context context, String key) {
        if (AppUtil.isPrimeUser(context)) {
            return false;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int times = prefs.getInt(key, 0);
        if (times >= PRIME_SCREEN_TIMES) {
            return false;
        }
        prefs.edit().putInt(key, times + 1).commit();
        return true;
    }

    /** Requests the settings interstitial unless ads are off. */
    public static void onSettingsCreated(Activity activity) {
        AdProviderManager manager = AdProviderManager.getInstance(activity);
        if (!AdManager.isAdFree()) {
            manager.loadInterstitial(PLACEMENT_SETTING);
        }
    }

    /** Shows the settings interstitial if one has loaded and ads are on. */
    public static void onSettingsResumed(Activity activity) {
        if (!AdManager.isAdFree()) {
            AdProviderManager.getInstance(activity).showInterstitial(activity, PLACEMENT_SETTING);
        }
    }

    /**
     * Blurs the bitmap with a box blur of the given radius in pixels, run across and then down,
     * and returns the blurred copy (the bitmap itself for a radius below 1).
     */
    public static android.graphics.Bitmap blurBitmap(int radius, android.graphics.Bitmap bitmap) {
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pixels, tmp, w, h, radius, 1, w);
        boxBlur(tmp, pixels, h, w, radius, w, 1);
        android.graphics.Bitmap out = android.graphics.Bitmap.createBitmap(w, h,
                android.graphics.Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** One pass: lines of len pixels, step apart inside a line, lineStep apart between lines. */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
