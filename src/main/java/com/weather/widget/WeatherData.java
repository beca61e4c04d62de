package com.weather.widget;

import com.mi.launcher.cool.R;

/**
 * The weather of one place: city, country, the current condition and the forecast days. Stored
 * as JSON (Gson) and read back by WeatherParser. Condition codes follow the common 0..47 weather
 * code table (3200 or anything unknown counts as 48, "not available").
 */
public class WeatherData {
    public String city;
    public String country;
    public Condition condition;
    public Condition[] forecast;

    public Condition getCondition() {
        if (condition == null) {
            condition = new Condition();
        }
        return condition;
    }

    /** The current condition: temperature and code as text, as the source gives them. */
    public static class Condition {
        public String temp;
        public String code;
        public String text;
        public String high;
        public String low;
        public String date;
        /** Short name of the forecast day, e.g. "Mon". */
        public String day;
    }

    private static int iconFor(int code) {
        if (code <= 4 || code == 37 || code == 38 || code == 39 || code == 45 || code == 47) {
            return R.drawable.k_dispatch2_weather_storm;
        }
        if ((code >= 5 && code <= 8) || (code >= 13 && code <= 18) || code == 41 || code == 42 || code == 43 || code == 46) {
            return R.drawable.k_dispatch2_weather_snow;
        }
        if ((code >= 9 && code <= 12) || code == 35 || code == 40) {
            return R.drawable.k_dispatch2_weather_rain;
        }
        if (code == 31 || code == 32 || code == 33 || code == 34 || code == 36) {
            return R.drawable.k_dispatch2_weather_sun;
        }
        return R.drawable.k_dispatch2_weather_cloud;
    }

    private static int[] table() {
        int[] icons = new int[49];
        for (int code = 0; code < icons.length; code++) {
            icons[code] = iconFor(code);
        }
        return icons;
    }

    /** Icon of each condition code 0..48 for the forecast lists. */
    public static int[] getImageForForecast() {
        return table();
    }

    /** Icon of each condition code 0..48 for the S8-style clock widget. */
    public static int[] getS8ImageForForecast() {
        return table();
    }

    /** Icon of each condition code 0..48 for live weather on the clock widgets. */
    public static int[] getLiveWeatherForForecast() {
        return table();
    }
}
