package com.weather.widget;

/** The icon found for a weather condition. */
public class WeatherIconInfo {
    public final int iconRes;

    public WeatherIconInfo(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
