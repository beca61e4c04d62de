/*
 * Fills a four-row weather forecast list from the host's forecast list, reading the temperature
 * unit once from shared preferences when the adapter is built. getView binds each row through a
 * ForecastViewHolder kept as the row's tag. Each row shows the day, a condition icon, and low and
 * high temperatures in the host's text color, and is sized to a quarter of the parent's height.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.weather.widget.WeatherData;
import com.weather.widget.WidgetWeatherActivity;

public final class WeatherForecastAdapter extends BaseAdapter {
    /**
     * Supplies the context, the text color and the forecast list that every row reads directly.
     */
    public final ThemeUpdater host;
    /**
     * Set only in the constructor. "C" converts the stored values with fahrenheitToCelsius, and
     * any other value shows them unchanged.
     */
    public String unit;

    public WeatherForecastAdapter(ThemeUpdater themeUpdater) {
        this.host = themeUpdater;
        SharedPreferences sharedPreferences = themeUpdater.context.getSharedPreferences("widget_weather_preference", 0);
        unit = "F";
        unit = sharedPreferences.getString("unit", "F");
    }

    @Override
    public final int getCount() {
        // Rows 0 to 3 read forecast entries 1 to 4. With fewer than five entries the lookup throws
        // inside getView's try block, and that row's day stays blank.
        return 4;
    }

    @Override
    public final Object getItem(int position) {
        // No item objects are exposed, because rows read their data from the host by position.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ForecastViewHolder forecastViewHolder = new ForecastViewHolder(LayoutInflaterUtils.inflate(viewGroup, R.layout.item_weather_forcast, viewGroup, false));
        if (view == null) {
            View rootView = forecastViewHolder.root;
            rootView.setTag(forecastViewHolder);
            view = rootView;
        }
        ForecastViewHolder holder = (ForecastViewHolder) view.getTag();
        TextView dayView = holder.dayText;
        TextView tempView = holder.tempText;
        // Cleared before the lookup so that a row whose data fails to load shows no day instead of
        // a recycled row's text.
        dayView.setText("");
        dayView.setTextColor(this.host.textColor);
        tempView.setTextColor(this.host.textColor);
        try {
            if (this.host.forecasts != null) {
                // position + 1 skips the current day's entry
                dayView.setText(this.host.forecasts.get(position + 1).day);
                int[] iconForForecast = WeatherData.getImageForForecast();
                ImageView imageView = holder.iconView;
                // Index example: code "30" gives icon 30, an empty code gives 0, and code "60" is
                // capped at 48. A non-numeric code throws and is swallowed, leaving the
                // temperature text unset.
                imageView.setImageResource(iconForForecast[Math.min(48, !TextUtils.isEmpty(this.host.forecasts.get(position + 1).code) ? Integer.parseInt(this.host.forecasts.get(position + 1).code) : 0)]);
                if (this.unit.equals("C")) {
                    tempView.setText(WidgetWeatherActivity.fahrenheitToCelsius(this.host.forecasts.get(position + 1).low) + "°  " + WidgetWeatherActivity.fahrenheitToCelsius(this.host.forecasts.get(position + 1).high) + "°");
                } else {
                    tempView.setText(this.host.forecasts.get(position + 1).low + "°  " + this.host.forecasts.get(position + 1).high + "°");
                }
            }
        } catch (Exception unused) {
        }
        // With an 800 px parent, each row gets 200 px, so four rows fill it exactly.
        view.getLayoutParams().height = viewGroup.getHeight() / 4;
        return view;
    }
}
