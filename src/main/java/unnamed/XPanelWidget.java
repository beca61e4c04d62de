/*
 * Builds the X-Panel home-screen widget and pushes it to the widget manager in one step.
 * updateWidget only constructs a Panel, and the Panel constructor does all the work. It hands the
 * context, widget id, type and panel name to CollectionWidget, sets the clock formats, and writes
 * the date plus an optional battery percentage into widget_sub. It then pushes the result through
 * the manager it was given.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.mi.launcher.cool.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The X-Panel styles: the live time, today's date and the battery charge on one panel. */
public final class XPanelWidget {
    private XPanelWidget() {
    }

    public static void updateWidget(int appWidgetId, AppWidgetManager manager, Context context, String type) {
        new Panel(appWidgetId, manager, context, type);
    }

    static final class Panel extends CollectionWidget {
        Panel(int appWidgetId, AppWidgetManager manager, Context context, String type) {
            super(context, appWidgetId, type, "X-Panel");
            showClock("h:mm", "HH:mm");
            // The date format is fixed to Locale.US, so month and weekday abbreviations stay in
            // English whatever the device language is.
            String date = new SimpleDateFormat("MMM d, EEE", Locale.US).format(new Date());
            // With a null receiver nothing is registered; the call only returns the last sticky
            // battery broadcast, or null if there is none.
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            String charge = "";
            if (battery != null) {
                // The -1 default marks a missing level. The check below then leaves charge empty.
                int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                if (level >= 0 && scale > 0) {
                    // Integer division truncates: level 45 on scale 50 gives 4500 / 50 = 90, shown
                    // as "  90%". Requiring scale > 0 keeps this from dividing by zero.
                    charge = "  " + (level * 100 / scale) + "%";
                }
            }
            // Without battery data, charge is "" and the line shows only the date.
            setText(R.id.widget_sub, date + charge);
            push(manager);
        }
    }
}
