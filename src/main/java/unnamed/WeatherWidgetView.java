package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A weather widget view; updateWeather redraws it from the weather data it reads. */
public abstract class WeatherWidgetView extends FrameLayout {
    public WeatherWidgetView(Context context) {
        super(context);
    }

    public abstract void updateWeather();
}
