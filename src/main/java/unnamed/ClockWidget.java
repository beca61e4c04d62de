package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Clock styles: the live time over today's date. */
public final class ClockWidget extends CollectionWidget {
    /** The main-thread handler a once-a-second tick of updateTime runs on. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final AppWidgetManager manager;

    public ClockWidget(int appWidgetId, AppWidgetManager manager, Context context, String type) {
        super(context, appWidgetId, type, "Clock");
        this.manager = manager;
        updateTime();
    }

    /** Shows the current time and date and sends them to the widget. */
    public void updateTime() {
        showClock("h:mm", "HH:mm");
        setText(com.mi.launcher.cool.R.id.widget_sub, new SimpleDateFormat("EEE, MMM d", Locale.US).format(new Date()));
        push(manager);
    }
}
