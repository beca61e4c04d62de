/*
 * Fills a widget with the memory and internal-storage use, as percentages, when it is constructed,
 * then pushes the views to the widget manager. The values are read only once, in the constructor.
 */
package unnamed;

import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.mi.launcher.cool.R;

/** Usage styles: how much of the memory and of the storage is in use, in percent. */
public final class UsageWidget extends CollectionWidget {
    public UsageWidget(int appWidgetId, AppWidgetManager manager, Context context, String type) {
        super(context, appWidgetId, type, "Usage");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        setText(R.id.widget_main, "RAM " + percentUsed(memory.totalMem, memory.availMem));
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        setText(R.id.widget_sub, "Storage " + percentUsed(stat.getTotalBytes(), stat.getAvailableBytes()));
        push(manager);
    }

    static String percentUsed(long total, long free) {
        // A zero or negative total gives "--" instead of dividing by zero.
        if (total <= 0) {
            return "--";
        }
        // The used share is rounded: a total of 8000 with 2000 free gives round(600000 / 8000.0) =
        // 75, shown as "75%".
        return Math.round((total - free) * 100.0 / total) + "%";
    }
}
