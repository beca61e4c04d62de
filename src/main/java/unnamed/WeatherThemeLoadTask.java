package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.mi.kkwidget.LauncherRWeatherClockView;
import com.weather.widget.LiuDigtalClock;

/**
 * Loads the weather clock of a WeatherWidgetHostView in its theme: run off the main thread, it
 * reads the theme's settings, then on the main thread builds the clock, puts it in the host and
 * gives it the saved text colour (-1: the clock's own colours).
 */
public final class WeatherThemeLoadTask implements Runnable {
    private final WeatherWidgetHostView host;
    private final String theme;
    private final Context context;
    private final int textColor;
    private final int widgetId;

    public WeatherThemeLoadTask(WeatherWidgetHostView host, String theme, Context context, int textColor, int widgetId) {
        this.host = host;
        this.theme = theme;
        this.context = context;
        this.textColor = textColor;
        this.widgetId = widgetId;
    }

    @Override
    public void run() {
        // Reading the clock's settings here warms its preferences off the main thread.
        context.getSharedPreferences(LiuDigtalClock.PREFS, Context.MODE_PRIVATE).getAll();
        new Handler(Looper.getMainLooper()).post(this::attach);
    }

    private void attach() {
        if (host.clockView != null) {
            host.removeView(host.clockView);
        }
        LiuDigtalClock clock = new LauncherRWeatherClockView(context, null);
        clock.setTag(theme);
        host.clockView = clock;
        host.addView(clock, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (textColor != -1) {
            clock.updateTextColor(textColor);
        }
        host.applyColors();
    }
}
