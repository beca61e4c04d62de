package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.mi.launcher.cool.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The 4x1 time styles: the live time with the full date beside it. */
public final class TimeWidget extends CollectionWidget {
    public TimeWidget(int appWidgetId, AppWidgetManager manager, Context context, String type) {
        super(context, appWidgetId, type, "4x1");
        showClock("h:mm a", "HH:mm");
        setText(R.id.widget_sub, new SimpleDateFormat("yyyy/MM/dd EEEE", Locale.US).format(new Date()));
        push(manager);
    }
}
