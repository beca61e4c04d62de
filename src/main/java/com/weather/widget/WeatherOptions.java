package com.weather.widget;

import android.content.Context;

/** How weather is asked for: the context whose settings name the weather server. */
public class WeatherOptions {
    public final Context context;

    public WeatherOptions(Context context) {
        this.context = context.getApplicationContext();
    }
}
