package unnamed;

import com.weather.widget.WeatherOptions;

/** Binds fetched weather to a weather widget; weatherOptions say how it is fetched. */
public class WeatherWidgetBinder {
    public final WeatherOptions weatherOptions;

    public WeatherWidgetBinder(WeatherOptions weatherOptions) {
        this.weatherOptions = weatherOptions;
    }
}
