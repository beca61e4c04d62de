package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/** Writes settings into the default SharedPreferences. */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    /** Stores an int setting; the value comes before the key. */
    public static void putInt(Context context, int value, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }

    /** Stores a String setting; the key comes before the value. */
    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }
}
