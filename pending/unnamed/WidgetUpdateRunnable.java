/*
 * Redraws one app widget with the updater's label, then reposts itself on the same handler. Once
 * posted, it keeps repeating each time the handler runs it.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Handler;

public final class WidgetUpdateRunnable implements Runnable {
    public final CalendarWidget updater;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;
    public final Handler handler;

    public WidgetUpdateRunnable(CalendarWidget updater, Context context, AppWidgetManager appWidgetManager, int appWidgetId, Handler handler) {
        this.updater = updater;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
        this.handler = handler;
    }

    @Override
    public final void run() {
        int appWidgetId = this.appWidgetId;
        CalendarWidget updater = this.updater;
        // The label is read fresh on every run, so a change to updater.label shows at the next
        // refresh.
        String label = updater.label;
        updater.updateWidget(appWidgetId, this.appWidgetManager, context, label);
        // Refresh again in five hours.
        handler.postDelayed(this, 18000000L);
    }
}
