package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Clock styles: the live time over today's date. */
public final class ClockWidget extends CollectionWidget {
    public ClockWidget(int appWidgetId, AppWidgetManager manager, Context context, String type) {
        super(context, appWidgetId, type, "Clock");
        showClock("h:mm", "HH:mm");
        setText(com.mi.launcher.cool.R.id.widget_sub, new SimpleDateFormat("EEE, MMM d", Locale.US).format(new Date()));
        push(manager);
    }
}
