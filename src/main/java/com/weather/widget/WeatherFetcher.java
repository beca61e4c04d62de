package com.weather.widget;

import java.io.IOException;

/** Fetches the current weather of a place (query: a city) from the weather server. */
public final class WeatherFetcher {
    private WeatherFetcher() {
    }

    /** The parsed answer; throws when no server is set, the request fails or the answer is bad. */
    public static WeatherData fetch(String query, WeatherOptions options) throws IOException {
        String json = WeatherHelper.fetchWeather(options.context, query);
        if (json == null) {
            throw new IOException("no weather for " + query);
        }
        WeatherData data = WeatherParser.parse(json);
        if (data == null) {
            throw new IOException("bad weather answer for " + query);
        }
        return data;
    }
}
