package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Preference writes of the launcher's defaults (the dock's default contact, browser and camera
 * components).
 */
public final class EasingFunctions {
    private EasingFunctions() {
    }

    /** Stores the value under the key in the default shared preferences. */
    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
