package unnamed;

import com.weather.widget.WeatherInfo;

/** Told when new weather was stored. */
public interface WeatherUpdateListener {
    void onUpdated(WeatherInfo info);
}
