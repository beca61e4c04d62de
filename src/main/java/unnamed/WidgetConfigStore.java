/*
 * Writes a WidgetConfig2 into per-widget SharedPreferences, one key per field, then marks the
 * config as saved. Many keys do not match their field names: styleIndex goes under "transparency",
 * columns under "icon_count", and offsetX under "font_scan". Any change to this mapping must
 * therefore match the code that reads these keys.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Saves the config being edited into the widget's own preferences ("widget_data_" + id), under
 * the keys the widget reads when it draws (AppWidgetRegistry). The editor's sections call it
 * under several names (update, updateConfig, save, postUpdate, applyUpdate); all do the same.
 */
public final class WidgetConfigStore {
    public final Context context;
    public final int appWidgetId;

    public WidgetConfigStore(Context context, int appWidgetId) {
        // Keeping the application context avoids holding a short-lived context such as an
        // activity; the given context is used only when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appWidgetId = appWidgetId;
    }

    /**
     * Each widget id gets its own preferences file: id 12 reads and writes "widget_data_12".
     */
    public SharedPreferences prefs() {
        return context.getSharedPreferences("widget_data_" + appWidgetId, Context.MODE_PRIVATE);
    }

    public void update(WidgetConfig2 config) {
        // A null config writes nothing and does not set any saved flag.
        if (config == null) {
            return;
        }
        SharedPreferences.Editor e = prefs().edit();
        e.putString("title", config.title);
        e.putInt("transparency", config.styleIndex);
        e.putInt("icon_count", config.columns);
        e.putInt("icon_count_small", config.rows);
        e.putInt("theme", config.sizeIndex);
        e.putInt("style", config.colorIndex);
        e.putInt("icon_shape", config.alphaIndex);
        e.putInt("font_color", config.borderIndex);
        e.putInt("font_scan", config.offsetX);
        e.putString("background", config.background);
        e.putString("border", config.border);
        e.putString("lamination", config.lamination);
        e.putString("target_date", config.tag);
        e.putBoolean("count_down", config.countDown);
        e.putInt("event_repeat", config.offsetY);
        // type falls back to widgetType when type is null. If both are null, the value written is
        // null, which SharedPreferences treats as removing the key.
        e.putString("type", config.type == null ? config.widgetType : config.type);
        e.putString("url_zip", config.photoPath);
        // Every save stamps the current wall-clock time, even when no other field changed.
        e.putLong("update_time", System.currentTimeMillis());
        e.putBoolean("past_year_enable", config.photoSelected);
        e.putBoolean("selected_enable", config.selectedEnabled);
        e.putBoolean("calendar", config.calendarEnabled);
        e.putInt("difficulty", config.spanX);
        // The bean is written only when present; a null widgetCfg leaves any earlier JSON under
        // this key in place.
        if (config.widgetCfg != null) {
            e.putString("widget_cfg_bean", new Gson().toJson(config.widgetCfg));
        }
        e.putString("icon_title", config.note);
        e.putInt("icon_max_select", config.version);
        // Only ComponentName extras are kept, flattened and joined by commas; other objects are
        // skipped. Null or non-matching extras store an empty string. For example, two components
        // give "a/.A,b/.B".
        StringBuilder apps = new StringBuilder();
        if (config.extras != null) {
            for (Object o : config.extras) {
                if (o instanceof ComponentName) {
                    if (apps.length() > 0) {
                        apps.append(',');
                    }
                    apps.append(((ComponentName) o).flattenToString());
                }
            }
        }
        e.putString("icon_selected_apps", apps.toString());
        e.putString("icon_filter_pkgs", config.label);
        // apply commits to memory at once and writes to disk in the background, so saved becomes
        // true before the disk write finishes.
        e.apply();
        config.saved = true;
    }

    public void updateConfig(WidgetConfig2 config) {
        update(config);
    }

    public void save(WidgetConfig2 config) {
        update(config);
    }

    public void postUpdate(WidgetConfig2 config) {
        update(config);
    }

    public void applyUpdate(WidgetConfig2 config) {
        update(config);
    }
}
