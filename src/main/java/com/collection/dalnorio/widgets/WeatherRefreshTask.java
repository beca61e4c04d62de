package com.collection.dalnorio.widgets;

import android.content.Context;
import android.content.Intent;

/**
 * Asks for fresh weather for one widget: sends ACTION_REFRESH_WEATHER, inside this app only, with
 * the widget's id, to whatever fetches the weather.
 */
public class WeatherRefreshTask implements Runnable {
    public static final String ACTION_REFRESH_WEATHER = "com.weather.widget.ACTION_REFRESH_WEATHER";

    private final Context context;
    private final int appWidgetId;

    public WeatherRefreshTask(Context context, int appWidgetId) {
        this.context = context.getApplicationContext();
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void run() {
        Intent intent = new Intent(ACTION_REFRESH_WEATHER);
        intent.setPackage(context.getPackageName());
        intent.putExtra("appWidgetId", appWidgetId);
        context.sendBroadcast(intent);
    }
}
