package com.weather.widget;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import unnamed.HttpClient;

/**
 * Asks the weather server for the current weather of a city. The server's address is the setting
 * "pref_weather_server_url" (default: the string weather_server_url); without one nothing is asked.
 * The answer is WeatherData's JSON text ({"city","country","condition":{"code","temp","text"}}),
 * the temperature in Fahrenheit.
 */
public class WeatherHelper {
    public static final String PREF_SERVER_URL = "pref_weather_server_url";

    /** The weather server's base address, "" when none is set. */
    public static String serverUrl(Context context) {
        String url = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_SERVER_URL, context.getString(com.mi.launcher.cool.R.string.weather_server_url));
        return url == null ? "" : url.trim();
    }

    /** The server's answer for the city, or null when no server is set or the request failed. */
    public static String fetchWeather(Context context, String city) {
        String base = serverUrl(context);
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(city)) return null;
        String url = Uri.parse(base).buildUpon().appendPath("weather").appendQueryParameter("city", city).build().toString();
        String result = HttpClient.request(url, null);
        return TextUtils.isEmpty(result) ? null : result;
    }
}
