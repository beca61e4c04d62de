package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WeatherParser;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fills the views of one weather widget style from the stored weather: the big and small
 * condition icons, temperature and city, and the forecast days (forecasts, entry 0 is today).
 */
public class ThemeUpdater {
    public final Context context;
    public final int style;
    public int textColor = Color.WHITE;
    public ImageView ivBigWeather;
    public ImageView ivSmallWeather;
    public TextView temperatureText;
    public TextView cityText;
    public List<WeatherData.Condition> forecasts;

    public ThemeUpdater(Context context, int style) {
        this.context = context;
        this.style = style;
    }

    /** Reads the stored weather and shows it; the unknown icon and "--" when none is stored. */
    public void update() {
        SharedPreferences prefs = WidgetWeatherActivity.getPrefs(context);
        WeatherInfo info = WidgetWeatherActivity.loadWeatherInfo(prefs, null);
        WeatherData data = WeatherParser.parse(prefs.getString(WidgetWeatherActivity.KEY_WEATHER_RESULT, null));
        forecasts = data != null && data.forecast != null ? new ArrayList<>(Arrays.asList(data.forecast)) : null;
        int icon = info != null && info.iconRes != 0 ? info.iconRes : R.drawable.weather_unknow;
        if (ivBigWeather != null) ivBigWeather.setImageResource(icon);
        if (ivSmallWeather != null) ivSmallWeather.setImageResource(info != null && info.s8IconRes != 0 ? info.s8IconRes : icon);
        if (temperatureText != null) {
            temperatureText.setText(info != null ? info.temperature : "--");
            temperatureText.setTextColor(textColor);
        }
        if (cityText != null) {
            if (info != null && info.city != null) {
                cityText.setText(info.city);
            } else {
                cityText.setText(R.string.weather_set_location);
            }
            cityText.setTextColor(textColor);
        }
    }
}
