package com.weather.widget;

import android.content.Context;

/**
 * Types of the weather forecast that widgets draw: one day's forecast and a condition icon.
 */
public final class WeatherUtils {
    private static volatile boolean prepared;

    private WeatherUtils() {
    }

    /** Readies the shared weather helpers; calling it again does nothing. */
    public static void prepare() {
        prepared = true;
    }

    /** Forecast of one day: its short name and the high, low and humidity as stored text. */
    public static class DailyForecast {
        public String day;
        public String high;
        public String low;
        public String humidity;
    }

    /** A weather condition and the name of the drawable that shows it. */
    public static class WeatherIcon {
        public String iconName;

        /** The drawable resource named by iconName in this app, or 0 when there is none. */
        public int getIconRes() {
            Context context = WidgetWeatherActivity.appContext;
            if (context == null || iconName == null) {
                return 0;
            }
            return context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        }
    }
}
