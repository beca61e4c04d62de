/*
 * Builds a weather-kind collection widget and fills it while constructing. The chosen city's
 * stored weather gives the main and sub text, or placeholder text when nothing is stored, and the
 * result is pushed to the manager straight away.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.mi.launcher.cool.R;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.model.WeatherData;

/** Weather styles: the stored temperature and place of the chosen city. */
public final class WeatherWidget2 extends CollectionWidget {
    public WeatherWidget2(int appWidgetId, AppWidgetManager manager, Context context, String type) {
        super(context, appWidgetId, type, "Weather");
        WeatherData data = WidgetWeatherActivity.loadWeather(WidgetWeatherActivity.getCity(context), context);
        // A null result from loadWeather takes the placeholder branch instead of reading fields.
        if (data != null) {
            setText(R.id.widget_main, data.getTemperature());
            setText(R.id.widget_sub, data.getLocation());
        } else {
            setText(R.id.widget_main, "--");
            setText(R.id.widget_sub, "No weather yet");
        }
        push(manager);
    }
}
