package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.mi.launcher.cool.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Countdown styles: the whole days from today to the saved "target_date" (yyyyMMdd), or since
 * it once it has passed. Without a target it asks for one.
 */
public final class CountDownWidget extends CollectionWidget {
    public CountDownWidget(Context context, int appWidgetId, String type) {
        super(context, appWidgetId, type, "Countdown");
        String target = prefs.getString("target_date", "");
        Long days = daysUntil(target, Calendar.getInstance());
        if (days == null) {
            setText(R.id.widget_main, "--");
            setText(R.id.widget_sub, "Set a target date");
        } else {
            setText(R.id.widget_main, String.valueOf(Math.abs(days)));
            setText(R.id.widget_sub, days >= 0 ? "days left" : "days since");
        }
        push(AppWidgetManager.getInstance(context));
    }

    /** Days from today's date to target (yyyyMMdd), negative once past; null if unreadable. */
    static Long daysUntil(String target, Calendar today) {
        if (target == null || target.length() != 8) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(target);
        } catch (ParseException e) {
            return null;
        }
        Calendar start = (Calendar) today.clone();
        start.set(Calendar.HOUR_OF_DAY, 12);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = Calendar.getInstance();
        end.setTime(date);
        end.set(Calendar.HOUR_OF_DAY, 12);
        // noon to noon, so a daylight-saving hour does not change the count of days
        return Math.round((end.getTimeInMillis() - start.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
    }
}
