/*
 * Shows cached weather (city, temperature, condition icon and last update time) read from shared
 * preferences through WidgetWeatherActivity. onFinishInflate binds the child views and the prefs
 * field, fills them once, then attaches click listeners. onUpdated reloads the views the same way.
 * A successful async result is saved to the prefs and handed to a background task. An error posts
 * a task to the UI thread only while refreshAnimator is set.
 */
package com.mi.kkwidget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.launcher.cool.R;
import com.weather.widget.WeatherHelper;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WidgetWeatherActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AsyncRequestListener;
import unnamed.BackgroundExecutor;
import unnamed.ClickDispatcher3;
import unnamed.DispatchRunnable7;
import unnamed.HttpClient;
import unnamed.SearchBoxClickListener;
import unnamed.TaskRunnable;
import unnamed.ViewClickDispatcher;
import unnamed.WeatherUpdateListener;

public class SamsungWeatherClockView extends ConstraintLayout implements AsyncRequestListener, WeatherUpdateListener {
    public WeatherHelper weatherHelper;
    public WeatherInfo weatherInfo;
    public TextView cityText;
    public TextView temperatureText;
    public TextView updateTimeText;
    public ImageView locationIcon;
    public ImageView weatherIcon;
    public SharedPreferences prefs;
    public ImageView refreshIcon;
    public ObjectAnimator refreshAnimator;
    public View updateView;

    public SamsungWeatherClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SamsungWeatherClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        // The text views, weatherIcon and prefs must be bound before updateWeatherViews
        // dereferences them. A layout missing one of these ids makes it throw.
        super.onFinishInflate();
        cityText = findViewById(R.id.weather_city);
        temperatureText = findViewById(R.id.weather_temperature);
        updateTimeText = findViewById(R.id.weather_update_times);
        updateView = findViewById(R.id.weather_update);
        weatherIcon = findViewById(R.id.weather_iv);
        refreshIcon = findViewById(R.id.weather_refresh);
        locationIcon = findViewById(R.id.weather_location_iv);

        prefs = WidgetWeatherActivity.getPrefs(getContext());

        updateWeatherViews();

        weatherIcon.setOnClickListener(new ClickDispatcher3(26, this));
        temperatureText.setOnClickListener(new ViewClickDispatcher(17, this));
        updateView.setOnClickListener(new SearchBoxClickListener(20, this));
    }

    public final void updateWeatherViews() {
        // The info is read from freshly fetched prefs, but the last-update lookup below uses the
        // prefs field, so this must run after that field is set.
        weatherInfo = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getPrefs(getContext()), null);

        if (weatherInfo != null) {
            // A negative condition skips the icon and the time, but temperature and city are still
            // shown.
            if (weatherInfo.getCondition() >= 0) {
                long lastUpdate = WidgetWeatherActivity.getLastUpdateTime(prefs, 0L);
                // A stored time of 0 counts as never saved and is replaced with
                // HttpClient.currentTime().
                if (lastUpdate == 0) {
                    lastUpdate = HttpClient.currentTime();
                }

                // Any exception while setting the icon is swallowed, leaving the previous image in
                // place.
                try {
                    weatherIcon.setImageResource(weatherInfo.getIconRes());
                } catch (Exception ignore){}

                // Month without padding, two-digit day and 24-hour time, appended directly after
                // the weather_update_time string.
                SimpleDateFormat sdf = new SimpleDateFormat("M/dd HH:mm");
                String time = sdf.format(new Date(lastUpdate));

                updateTimeText.setText(getResources().getString(R.string.weather_update_time) + time);
            }

            temperatureText.setText(weatherInfo.temperature);
            // An empty city keeps whatever text the view already had.
            if (!TextUtils.isEmpty(weatherInfo.city)) {
                cityText.setText(weatherInfo.city);
            }
        } else {
            weatherIcon.setImageResource(R.drawable.weather_unknow);
            cityText.setText(R.string.weather_set_location);
            updateTimeText.setText(R.string.weather_last_update);
        }
    }

    /**
     * Applies one color to all three texts and, as a color filter, to the refresh, weather and
     * location icons.
     */
    public final void applyTextColor(int textColor) {
        temperatureText.setTextColor(textColor);
        updateTimeText.setTextColor(textColor);
        cityText.setTextColor(textColor);
        refreshIcon.setColorFilter(textColor);
        weatherIcon.setColorFilter(textColor);
        locationIcon.setColorFilter(textColor);
    }

    @Override
    public final void onUpdated(WeatherInfo info) {
        // The passed info is ignored, and everything is reread from prefs.
        updateWeatherViews();
    }

    @Override
    public final void asyncRequestSuccess(String result, int requestId) {
        // The raw result is saved before the background task starts with the same string.
        WidgetWeatherActivity.saveWeatherResult(result, prefs.edit());
        BackgroundExecutor.execute(new TaskRunnable(8, this, result, false));
    }

    @Override
    public final void asyncRequestError(Exception e) {
        // With no refreshAnimator set, the error is ignored.
        if (refreshAnimator != null){
            post(new DispatchRunnable7(25, this));
        }
    }
}
