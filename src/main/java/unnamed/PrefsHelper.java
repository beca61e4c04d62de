package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Access to preference files. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    /** The app's default preferences. */
    public static SharedPreferences getPrefs(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The preferences file named prefix + id, e.g. "widget_data_12" for widget 12. */
    public static SharedPreferences getWidgetPrefs(String prefix, int id, Context context, int mode) {
        return context.getSharedPreferences(prefix + id, mode);
    }
}
