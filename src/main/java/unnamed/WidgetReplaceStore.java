package unnamed;

import android.content.Context;

import com.mi.launcher.LauncherApplication;

/**
 * Keeps the home screen widget that a widget picked in the store is to replace (item id, page,
 * cells and spans), in the "widget_replace" preferences, so the target outlives the process.
 */
public final class WidgetReplaceStore {
    private WidgetReplaceStore() {
    }

    public static void saveTarget(long itemId, long screenId, int cellX, int cellY, int spanX, int spanY) {
        Context context = LauncherApplication.getContext();
        context.getSharedPreferences("widget_replace", Context.MODE_PRIVATE).edit()
                .putLong("item_id", itemId).putLong("screen_id", screenId)
                .putInt("cell_x", cellX).putInt("cell_y", cellY)
                .putInt("span_x", spanX).putInt("span_y", spanY)
                .apply();
    }
}
