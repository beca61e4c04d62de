package unnamed;

import com.weather.widget.WidgetWeatherActivity;

/** The weather screen a weather task reads its stored forecast for. */
public class WeatherHost {
    public final WidgetWeatherActivity activity;

    public WeatherHost(WidgetWeatherActivity activity) {
        this.activity = activity;
    }
}
