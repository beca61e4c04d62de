package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/** Values of the default preferences. */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
