package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A clock view with weather; updateWeather redraws it from the weather data it reads. */
public abstract class WeatherClockView extends FrameLayout {
    public WeatherClockView(Context context) {
        super(context);
    }

    public abstract void updateWeather();
}
