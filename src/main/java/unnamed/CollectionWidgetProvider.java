package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * The collection's widgets, one subclass a size: each placed one draws the style saved for it,
 * and a removed one forgets it.
 */
public abstract class CollectionWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            AppWidgetRegistry.updateWidget(context, appWidgetId);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            context.getSharedPreferences("widget_data_" + appWidgetId, 0).edit().clear().apply();
        }
    }
}
