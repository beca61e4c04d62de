package unnamed;

import com.weather.widget.WeatherInfo;

/** When the weather screen stores new weather, the widget that opened it is refreshed. */
public final class WeatherClickCallback implements WeatherUpdateListener {
    public final ClickDispatcher3 dispatcher;

    public WeatherClickCallback(ClickDispatcher3 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onUpdated(WeatherInfo info) {
        if (dispatcher.target instanceof android.view.View) {
            ((android.view.View) dispatcher.target).invalidate();
        }
    }
}
