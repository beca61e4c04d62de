package unnamed;

import android.view.View;

import com.weather.widget.WidgetWeatherActivity;

/** A tap on a weather widget's weather area opens the weather screen. */
public class WeatherRootClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        WidgetWeatherActivity.launch(v.getContext());
    }
}
