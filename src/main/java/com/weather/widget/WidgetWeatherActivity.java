package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weather.widget.model.WeatherData;

import unnamed.DispatchRunnable2;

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

    /**
     * The screen's weather preferences, the city they name (shown over a parsed forecast) and
     * the main-thread handler the loaded weather is sent to (message 105, the WeatherData).
     */
    public SharedPreferences weatherPrefs;
    public final CityInfo cityInfo = new CityInfo();
    public final Handler handler = new Handler(Looper.getMainLooper(), this::onWeatherLoaded);
    /** The city field (the chosen city; a city typed here is asked for next) and the temperature. */
    public android.widget.TextView cityView;
    public android.widget.TextView temperatureView;
    /** Names the city at the device's place. */
    public android.location.Geocoder geocoder;

    /** Where the weather is shown for; null until the city is known (locate). */
    public WeatherLocation location;
    /** How the next load gets the weather: 0 the stored one, 1 from the weather server. */
    public int loadMode;
    /** True while the load under way was asked for by the user (the refresh button). */
    public boolean manualRefresh;
    /** The refresh button and the turn it makes while loading; null where the screen has none. */
    public android.view.View refreshButton;
    public android.view.animation.Animation refreshAnimation;
    /** The view a scheduled refresh clicks (the refresh button's place); null where there is none. */
    public android.view.View targetView;

    /**
     * Loads the weather of location on a background thread, from the server in load mode 1 and
     * from storage otherwise, and sends it to handler as message 105 (null when none came).
     */
    public void loadWeather(WeatherLocation location, Context context) {
        final int mode = loadMode;
        new Thread(() -> {
            Object data;
            if (mode == 1) {
                // DispatchRunnable2 kind 8 asks the weather server; a failed ask leaves null
                com.weather.widget.WeatherData[] result = new com.weather.widget.WeatherData[1];
                WeatherOptions options = new WeatherOptions(context);
                new DispatchRunnable2(result, location.city, options, 8).run();
                data = result[0];
            } else {
                data = loadWeather(location.city, context);
            }
            handler.obtainMessage(105, data).sendToTarget();
        }, "weather-load").start();
    }

    /**
     * Takes the city in the city field (the chosen one, or one typed) as the location and loads its
     * weather from the server; with none given, the device's last known place, named by the
     * geocoder off the main thread. Without either, nothing.
     */
    public void locate() {
        String city = cityView == null ? getCity(this) : cityView.getText().toString().trim();
        loadMode = 1;
        if (!TextUtils.isEmpty(city)) {
            location = new WeatherLocation(city, 0d, 0d);
            loadWeather(location, this);
            return;
        }
        new Thread(() -> {
            WeatherLocation found = findDeviceLocation();
            handler.post(() -> {
                if (found == null) {
                    // nowhere known: the refresh ends with nothing loaded
                    handler.obtainMessage(105, null).sendToTarget();
                    return;
                }
                location = found;
                if (cityView != null) cityView.setText(found.city);
                loadWeather(found, this);
            });
        }, "weather-locate").start();
    }

    /** The device's last known place and the city the geocoder names there; null when unknown. */
    WeatherLocation findDeviceLocation() {
        android.location.LocationManager manager =
                (android.location.LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {android.location.LocationManager.NETWORK_PROVIDER,
                android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.PASSIVE_PROVIDER}) {
            try {
                android.location.Location place = manager.getLastKnownLocation(provider);
                if (place == null) continue;
                java.util.List<android.location.Address> names = geocoder.getFromLocation(place.getLatitude(), place.getLongitude(), 1);
                if (names != null && !names.isEmpty() && !TextUtils.isEmpty(names.get(0).getLocality())) {
                    return new WeatherLocation(names.get(0).getLocality(), place.getLatitude(), place.getLongitude());
                }
            } catch (SecurityException | IllegalArgumentException | java.io.IOException e) {
                // no permission, no such provider or no geocoder answer: try the next one
            }
        }
        return null;
    }

    /**
     * Message 105, the weather loaded: weather from the server is stored for its city, which
     * becomes the chosen one (answer, fetch time, the info the widgets show, which tells the
     * widget that opened this screen), and shown here.
     */
    boolean onWeatherLoaded(android.os.Message message) {
        if (message.what != 105) return false;
        if (refreshButton != null) refreshButton.clearAnimation();
        if (message.obj instanceof com.weather.widget.WeatherData && location != null) {
            String json = new Gson().toJson(message.obj);
            SharedPreferences.Editor editor = weatherPrefs.edit().putString(KEY_CITY, location.city)
                    .putString("last_weather_forecast", json);
            saveUpdateTime(System.currentTimeMillis(), editor);
            saveWeatherResult(json, editor);
            WeatherInfo info = loadWeatherInfo(weatherPrefs, null);
            if (info != null) {
                saveWeatherInfo(info, editor);
                editor.putString(KEY_WEATHER_PREFIX + location.city, toStoredWeather(info));
                editor.commit();
                cityView.setText(info.city);
                temperatureView.setText(info.temperature);
            }
        }
        return true;
    }

    /** The weather as loadWeather reads it back (model.WeatherData): place, temperature, the condition's icon. */
    String toStoredWeather(WeatherInfo info) {
        com.google.gson.JsonObject icon = new com.google.gson.JsonObject();
        icon.addProperty("iconName", getResources().getResourceEntryName(info.iconRes));
        com.google.gson.JsonArray icons = new com.google.gson.JsonArray();
        icons.add(icon);
        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        data.addProperty("location", info.city);
        data.addProperty("temperature", info.temperature);
        data.add("icons", icons);
        return data.toString();
    }

    /** A city as stored: its name and country. */
    public static final class CityInfo {
        public String city;
        public String country;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weatherPrefs = getPrefs(this);
        geocoder = new android.location.Geocoder(this);
        WeatherInfo stored = loadWeatherInfo(weatherPrefs, null);
        if (stored != null) {
            cityInfo.city = stored.city;
            cityInfo.country = stored.country;
        }
        // The screen: the city and a refresh button that reloads the weather from the server
        // (or first finds the city), turning while it does.
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        cityView = new android.widget.EditText(this);
        cityView.setSingleLine();
        cityView.setHint(com.mi.launcher.cool.R.string.weather_set_location);
        cityView.setText(getCity(this));
        // Another city typed is located anew on the next refresh.
        cityView.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(android.text.Editable s) {
                if (location != null && !location.city.equals(s.toString().trim())) location = null;
            }
        });
        root.addView(cityView);
        temperatureView = new android.widget.TextView(this);
        if (stored != null) temperatureView.setText(stored.temperature);
        root.addView(temperatureView);
        android.widget.Button refresh = new android.widget.Button(this);
        refresh.setText(com.mi.launcher.cool.R.string.k_dispatch1_refresh);
        refresh.setOnClickListener(new unnamed.ViewClickDispatcher(-1, this));
        root.addView(refresh);
        setContentView(root);
        refreshButton = refresh;
        targetView = refresh;
        refreshAnimation = new android.view.animation.RotateAnimation(0f, 360f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
        refreshAnimation.setDuration(600L);
    }

    /** The application context of context, else the one remembered; null when there is none. */
    public static Context resolveContext(Context context) {
        return context != null ? context.getApplicationContext() : appContext;
    }

    /**
     * The icon of the weather last stored (the condition given, or the stored one when null);
     * null when there is no context or no stored weather.
     */
    public static WeatherIconInfo findIcon(Context context, String conditionCode) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = getPrefs(context);
        String code = conditionCode;
        if (code == null) {
            WeatherInfo info = loadWeatherInfo(prefs, null);
            if (info == null) {
                return null;
            }
            return new WeatherIconInfo(info.iconRes);
        }
        try {
            int index = Math.min(48, Math.max(0, Integer.parseInt(code)));
            return new WeatherIconInfo(com.weather.widget.WeatherData.getImageForForecast()[index]);
        } catch (NumberFormatException e) {
            return null;
        }
    }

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

    /** Key of the weather server's last answer (WeatherData JSON), and of the WeatherInfo built from it. */
    public static final String KEY_WEATHER_RESULT = "weather_result";
    public static final String KEY_WEATHER_INFO = "weather_info";

    /** The weather preferences. */
    public static SharedPreferences getPrefs(Context context) {
        appContext = context.getApplicationContext();
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** As lastUpdateTime. */
    public static long getLastUpdateTime(SharedPreferences prefs, long defValue) {
        return lastUpdateTime(prefs, defValue);
    }

    /** Stores when the weather was fetched into the editor (the caller commits). */
    public static void saveUpdateTime(long time, SharedPreferences.Editor editor) {
        editor.putLong(KEY_LAST_UPDATE, time);
    }

    /** Stores the weather server's answer and drops the info built from the previous one. */
    public static void saveWeatherResult(String result, SharedPreferences.Editor editor) {
        editor.putString(KEY_WEATHER_RESULT, result).remove(KEY_WEATHER_INFO).apply();
    }

    /** Stores the weather as a widget shows it (the caller commits) and tells the weather listener. */
    public static void saveWeatherInfo(WeatherInfo info, SharedPreferences.Editor editor) {
        editor.putString(KEY_WEATHER_INFO, new Gson().toJson(info));
        unnamed.WeatherUpdateListener listener = weatherListener;
        if (listener != null) {
            listener.onUpdated(info);
        }
    }

    /**
     * The weather to show: the stored WeatherInfo, else one built from the server's last answer
     * (temperature in Celsius when the "unit" setting is "C", else Fahrenheit; icons of the
     * condition code, capped at 48), else fallback.
     */
    public static WeatherInfo loadWeatherInfo(SharedPreferences prefs, WeatherInfo fallback) {
        String json = prefs.getString(KEY_WEATHER_INFO, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                WeatherInfo info = new Gson().fromJson(json, WeatherInfo.class);
                if (info != null) return info;
            } catch (RuntimeException e) {
                // unreadable: build it again from the answer
            }
        }
        com.weather.widget.WeatherData data = WeatherParser.parse(prefs.getString(KEY_WEATHER_RESULT, null));
        if (data == null || data.condition == null || data.condition.temp == null) {
            return fallback;
        }
        WeatherInfo info = new WeatherInfo();
        info.city = data.city;
        info.country = data.country;
        try {
            int fahrenheit = Math.round(Float.parseFloat(data.condition.temp));
            info.temperature = "C".equals(prefs.getString("unit", ""))
                    ? Math.round((fahrenheit - 32) * 5f / 9f) + "°C" : fahrenheit + "°F";
        } catch (NumberFormatException e) {
            info.temperature = data.condition.temp;
        }
        int code;
        try {
            code = Math.min(48, Math.max(0, Integer.parseInt(data.condition.code)));
        } catch (NumberFormatException | NullPointerException e) {
            code = 48;
        }
        info.conditionCode = code;
        info.index = code;
        info.iconRes = com.weather.widget.WeatherData.getImageForForecast()[code];
        info.s8IconRes = com.weather.widget.WeatherData.getS8ImageForForecast()[code];
        return info;
    }

    /** Opens this weather screen. */
    public static void launch(Context context) {
        Intent intent = new Intent(context, WidgetWeatherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no screen to open (not declared in this build)
        }
    }

    /** Told when the weather screen stores new weather (the widget that opened it). */
    static volatile unnamed.WeatherUpdateListener weatherListener;

    public static void setWeatherListener(unnamed.WeatherUpdateListener listener) {
        weatherListener = listener;
    }

    /** Opens this weather screen (as launch). */
    public static void start(Context context) {
        launch(context);
    }

    /** Records that a weather widget was tapped. */
    public static void trackClick(android.view.View widget) {
        unnamed.EventTracker.track(widget.getClass().getSimpleName(), "WEATHER_CLICK");
    }

    /** A Fahrenheit temperature given as text, in whole degrees Celsius; the text itself when it is no number. */
    public static String toCelsius(String fahrenheit) {
        try {
            return String.valueOf(Math.round((Float.parseFloat(fahrenheit.trim()) - 32f) * 5f / 9f));
        } catch (NumberFormatException | NullPointerException e) {
            return fahrenheit;
        }
    }

    /** As toCelsius. */
    public static String fahrenheitToCelsius(String fahrenheit) {
        return toCelsius(fahrenheit);
    }

    /** A stored temperature as shown: the number with a degree sign, "--" when unknown. */
    public static String toDisplayText(String temperature) {
        if (TextUtils.isEmpty(temperature)) {
            return "--";
        }
        return temperature + "°";
    }
}
