/*
 * On construction, fills the main text with today's day of the month and the sub text with the
 * month, year and weekday, then pushes the views through the widget manager.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.mi.launcher.cool.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Calendar styles: today's day of the month, large, over the month, year and weekday. */
public final class CalendarWidget extends CollectionWidget {
    public CalendarWidget(int appWidgetId, AppWidgetManager manager, Context context, String type) {
        super(context, appWidgetId, type, "Calendar");
        Calendar today = Calendar.getInstance();
        setText(R.id.widget_main, String.valueOf(today.get(Calendar.DAY_OF_MONTH)));
        // Locale.US keeps the month and weekday names in English whatever the device language.
        setText(R.id.widget_sub, new SimpleDateFormat("MMMM yyyy, EEEE", Locale.US).format(today.getTime()));
        push(manager);
    }
}
