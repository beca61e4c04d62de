package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/** Keeps each photo-frame widget's PhotoConfig in the "photo_widget" preferences, by widget id. */
public class PhotoConfigStore {
    private final SharedPreferences prefs;

    public PhotoConfigStore(Context context) {
        prefs = context.getSharedPreferences("photo_widget", Context.MODE_PRIVATE);
    }

    /** The widget's saved config, or null when it has none. */
    public PhotoConfig loadConfig(int widgetId) {
        String uri = prefs.getString("photo_" + widgetId, null);
        if (TextUtils.isEmpty(uri)) return null;
        return new PhotoConfig(uri, prefs.getInt("corner_" + widgetId, 0));
    }

    public void saveConfig(int widgetId, PhotoConfig config) {
        prefs.edit().putString("photo_" + widgetId, config.photoUri).putInt("corner_" + widgetId, config.cornerDp).apply();
    }
}
