/*
 * Reads the sticky battery broadcast once, when the widget is made, and writes the charge and a
 * charging label into the widget's views before pushing them through the given manager. Passing a
 * null receiver to registerReceiver returns the last ACTION_BATTERY_CHANGED intent without
 * registering anything.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.mi.launcher.cool.R;

/** Battery styles: the charge in percent and whether it is charging. */
public final class BatteryWidget extends CollectionWidget {
    public BatteryWidget(int appWidgetId, AppWidgetManager manager, Context context, String type) {
        super(context, appWidgetId, type, "Battery");
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Integer percent of scale, e.g. level 45 of scale 50 gives 90%; a missing level (-1)
            // or a zero scale shows "--".
            setText(R.id.widget_main, level >= 0 && scale > 0 ? (level * 100 / scale) + "%" : "--");
            setText(R.id.widget_sub, status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL ? "Charging" : "");
        } else {
            // With no broadcast, widget_sub gets no text.
            setText(R.id.widget_main, "--");
        }
        push(manager);
    }
}
