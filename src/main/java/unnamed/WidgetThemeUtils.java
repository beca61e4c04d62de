package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The theme (widget type name, e.g. "new_color_widget_28") chosen for each built-in widget
 * instance, kept per widget id in the "widget_theme" preferences.
 */
public final class WidgetThemeUtils {
    private static final String PREFS = "widget_theme";

    private WidgetThemeUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setWidgetTheme(Context context, int widgetId, String theme) {
        prefs(context).edit().putString("theme_" + widgetId, theme).apply();
    }

    /** The theme stored for the widget, or "" when none was stored. */
    public static String getWidgetTheme(Context context, int widgetId) {
        return prefs(context).getString("theme_" + widgetId, "");
    }

    /** The widget type the widget shows: its stored theme, "" when none. */
    public static String getWidgetType(Context context, int widgetId) {
        return getWidgetTheme(context, widgetId);
    }
}
