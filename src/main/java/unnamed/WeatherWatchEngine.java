package unnamed;

import com.weather.widget.WeatherOptions;

/** The weather part of a clock face: how it asks for the weather it shows. */
public class WeatherWatchEngine {
    public final WeatherOptions weatherOptions;

    public WeatherWatchEngine(WeatherOptions weatherOptions) {
        this.weatherOptions = weatherOptions;
    }
}
