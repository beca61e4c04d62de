/*
 * Builds the weather widget's views in code: a centred vertical column holding a 48dp condition
 * icon, then a row with a 20dp icon and 22sp temperature text, then 14sp city text. The created
 * views are handed to a ThemeUpdater of the given style, which fills them. refresh asks the
 * updater to fill them again.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A built-in weather widget of the widget editor in one style: a big condition icon, the
 * temperature with a small icon, and the city. getWeather gives the updater that fills them.
 */
public class WeatherWidgetLayout extends FrameLayout {
    private final ThemeUpdater weather;

    public WeatherWidgetLayout(Context context, int style) {
        super(context);
        weather = new ThemeUpdater(context, style);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView big = new ImageView(context);
        column.addView(big, new LinearLayout.LayoutParams(dp(48), dp(48)));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        ImageView small = new ImageView(context);
        row.addView(small, new LinearLayout.LayoutParams(dp(20), dp(20)));
        TextView temperature = new TextView(context);
        temperature.setTextSize(22);
        row.addView(temperature);
        column.addView(row);
        TextView city = new TextView(context);
        city.setTextSize(14);
        column.addView(city);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The updater's view fields are assigned before its first update below, so the views it
        // fills already exist.
        weather.ivBigWeather = big;
        weather.ivSmallWeather = small;
        weather.temperatureText = temperature;
        weather.cityText = city;
        weather.update();
    }

    /**
     * Converts dp to whole pixels with the display density, rounding to the nearest: at density
     * 2.75, 48dp gives 132 px and 20dp gives 55 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public ThemeUpdater getWeather() {
        return weather;
    }

    /** Shows the stored weather again. */
    public void refresh() {
        weather.update();
    }
}
