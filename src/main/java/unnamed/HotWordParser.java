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

        /**
     * A soft blur for a backdrop: the bitmap shrunk by sampling, blurred with the radius and
     * scaled back to its size; null for a null bitmap.
     */
    public static android.graphics.Bitmap blur(android.content.Context context, android.graphics.Bitmap src, int radius, int sampling) {
        if (src == null) {
            return null;
        }
        int step = Math.max(1, sampling);
        android.graphics.Bitmap small = android.graphics.Bitmap.createScaledBitmap(src,
                Math.max(1, src.getWidth() / step), Math.max(1, src.getHeight() / step), true);
        android.graphics.Bitmap blurred = blur(small, radius, true);
        return blurred == null ? null : android.graphics.Bitmap.createScaledBitmap(blurred, src.getWidth(), src.getHeight(), true);
    }

/**
     * A software blur of the bitmap (a box blur, horizontal then vertical, of the given radius);
     * canReuseInBitmap lets it blur a mutable bitmap in place instead of a copy.
     */
    public static android.graphics.Bitmap blur(android.graphics.Bitmap src, int radius, boolean canReuseInBitmap) {
        android.graphics.Bitmap bitmap = canReuseInBitmap && src.isMutable()
                ? src : src.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxPass(pix, tmp, w, h, radius, true);
        boxPass(tmp, pix, w, h, radius, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = horizontal ? in[line * w + k] : in[k * w + line];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    /**
     * The words of a hot-word or top-site answer: a JSON array of strings, or of objects whose
     * "word", "name", "title" or "url" is taken; anything else is read one entry per line.
     */
    public static java.util.ArrayList<String> parse(String text) {
        java.util.ArrayList<String> words = new java.util.ArrayList<>();
        if (text == null) {
            return words;
        }
        String trimmed = text.trim();
        if (trimmed.startsWith("[")) {
            try {
                org.json.JSONArray array = new org.json.JSONArray(trimmed);
                for (int i = 0; i < array.length(); i++) {
                    Object o = array.get(i);
                    if (o instanceof org.json.JSONObject) {
                        org.json.JSONObject obj = (org.json.JSONObject) o;
                        for (String key : new String[]{"word", "name", "title", "url"}) {
                            if (obj.has(key)) {
                                words.add(obj.optString(key));
                                break;
                            }
                        }
                    } else {
                        words.add(String.valueOf(o));
                    }
                }
                return words;
            } catch (org.json.JSONException ignored) {
            }
        }
        for (String line : trimmed.split("\\r?\\n")) {
            if (!line.trim().isEmpty()) {
                words.add(line.trim());
            }
        }
        return words;
    }

    public static java.util.ArrayList<String> parseHotWords(String text) {
        return parse(text);
    }

    public static java.util.ArrayList<String> parseTopSites(String text) {
        return parse(text);
    }

    /** Whether the uri is one of the device's content or file uris that can be decoded directly. */
    public static boolean isSupportedUri(android.net.Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        return "content".equals(scheme) || "file".equals(scheme) || "android.resource".equals(scheme);
    }
}
