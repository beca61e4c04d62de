/*
 * Drives a once-per-second elapsed-time display on a HuaRongWidget home-screen widget. Each run
 * reads the widget's success flag from shared preferences. Until that flag is set, the run
 * reschedules itself on the widget's handler one second later, rebuilds the RemoteViews for a 3 or
 * 4 grid, writes the time as mm:ss, pushes it through AppWidgetManager, and saves the count under
 * a key built from "time_" and the widget id. Once success is stored, the next run neither updates
 * nor reschedules, which ends the loop.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.mi.launcher.cool.R;

public final class WidgetTimerUpdater implements Runnable {

    public final int widgetId;
    public final Context context;
    /**
     * Counts seconds since this updater was created. It starts at 0 and is not read back from
     * preferences.
     */
    public int elapsedSeconds;

    public final HuaRongWidget widget;

    public WidgetTimerUpdater(HuaRongWidget widget, int widgetId, Context context) {
        this.widget = widget;
        this.widgetId = widgetId;
        this.context = context;
        this.elapsedSeconds = 0;
    }

    @Override
    public final void run() {
        boolean isFirstClick = widget.preferences.getBoolean("isFirstClick_" + widgetId, true);
        boolean isSuccess = widget.preferences.getBoolean("isSuccess_" + widgetId, false);

        if (!isSuccess) {
            elapsedSeconds++;
            widget.handler.postDelayed(this, 1000);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // For any other gridSize, the RemoteViews already held by the widget are reused.
            if (widget.gridSize == 3) {
                widget.remoteViews = new RemoteViews(context.getPackageName(), R.layout.huarong_widget_3);
            } else if (widget.gridSize == 4) {
                widget.remoteViews = new RemoteViews(context.getPackageName(), R.layout.huarong_widget_4);
            }

            int minutes = elapsedSeconds / 60;
            int seconds = elapsedSeconds % 60;
            // Example: elapsedSeconds 75 gives minutes 1 and seconds 15, and each part below 10
            // gets a "0" prefix, giving 01:15. Minutes are not capped.
            String formattedTime = (minutes < 10 ? StringConcat.withPrefix(minutes, "0") : StringConcat.withPrefix(minutes, "")) + ":" +
                    (seconds < 10 ? StringConcat.withPrefix(seconds, "0") : StringConcat.withPrefix(seconds, ""));
            widget.remoteViews.setTextViewText(R.id.text, formattedTime);

            // 使用系统方法更新小部件
            appWidgetManager.updateAppWidget(widgetId, widget.remoteViews);

            SharedPreferences.Editor editor = widget.preferences.edit();
            editor.putInt(StringConcat.withPrefix(widgetId, "time_"), elapsedSeconds);
            // commit() writes synchronously on the calling thread, once per tick.
            editor.commit();
        }
    }
}
