package com.weather.widget;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/** Reads stored weather (the JSON WeatherData is saved as) back into a WeatherData. */
public final class WeatherParser {
    private WeatherParser() {
    }

    /** The weather in json, or null when json is empty or not weather JSON. */
    public static WeatherData parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, WeatherData.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** As parse(json); the caller's current weather info is not needed to read it. */
    public static WeatherData parse(String json, Object currentInfo) {
        return parse(json);
    }
}
