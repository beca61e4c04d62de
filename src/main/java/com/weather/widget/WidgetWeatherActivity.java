package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weather.widget.model.WeatherData;

/**
 * The weather screen. Here: where the chosen city and the last weather fetched for it are kept,
 * in the "widget_weather_preference" preferences, for the widgets that show them.
 */
public class WidgetWeatherActivity extends Activity {
    public static final String PREFS = "widget_weather_preference";
    public static final String KEY_CITY = "city_id";
    public static final String KEY_LAST_UPDATE = "last_update_time";
    public static final String KEY_WEATHER_PREFIX = "weather_data_";
    /** Whether the user has the prime licence; set when the application starts. */
    public static boolean isPrimeUser = false;

    /** Application context remembered by getCity, for the reads that get no context. */
    static volatile Context appContext;

    /** The id of the chosen city, or "" when none was chosen. */
    public static String getCity(Context context) {
        appContext = context.getApplicationContext();
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CITY, "");
    }

    /**
     * The weather last stored for the city, read with the given context or else the one
     * remembered by getCity; null when no city is chosen or nothing was stored.
     */
    public static WeatherData loadWeather(String cityId, Context context) {
        Context ctx = context != null ? context : appContext;
        if (ctx == null || TextUtils.isEmpty(cityId)) {
            return null;
        }
        String json = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_WEATHER_PREFIX + cityId, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, WeatherData.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** When the weather was last fetched, in milliseconds, or defValue. */
    public static long lastUpdateTime(SharedPreferences prefs, long defValue) {
        return prefs.getLong(KEY_LAST_UPDATE, defValue);
    }

    /** A stored temperature as shown: the number with a degree sign, "--" when unknown. */
    public static String toDisplayText(String temperature) {
        if (TextUtils.isEmpty(temperature)) {
            return "--";
        }
        return temperature + "°";
    }
}
