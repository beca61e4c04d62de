package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/** Writes String settings into the default SharedPreferences (key first, then value). */
public final class FragmentUtils {
    /** sum plus value weighted by weight out of totalWeight (one step of a weighted average). */
    public static float addWeighted(float weight, float value, float totalWeight, float sum) {
        return sum + (weight / totalWeight) * value;
    }

    /** A builder that starts with a and b. */
    /** size * scale / divisor + start, e.g. the centre of a scaled span that starts at start. */
    public static float scaledCenter(int size, float scale, float divisor, int start) {
        return size * scale / divisor + start;
    }

    public static StringBuilder concatBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** The message followed by the uri ("WHERE clause not supported: content://..."). */
    public static String format(android.net.Uri uri, String message) {
        return message + uri;
    }

    private FragmentUtils() {
    }

    public static void putStringPreference(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        putStringPreference(context, key, value);
    }

    public static void savePreference(Context context, String key, String value) {
        putStringPreference(context, key, value);
    }
}
