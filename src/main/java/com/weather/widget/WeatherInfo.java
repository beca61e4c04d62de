package com.weather.widget;

/**
 * The weather a widget shows: place, temperature as shown, the condition (its code, which is also
 * its index in WeatherData's icon tables) and the icons chosen for it.
 */
public class WeatherInfo {
    public String city;
    public String country;
    public String temperature;
    public int iconRes;
    public int s8IconRes;
    public int conditionCode = -1;
    /** Index of the condition in the forecast icon tables (same as conditionCode once known). */
    public int index;

    /** The condition code, -1 while no weather was fetched. */
    public int getCondition() {
        return conditionCode;
    }

    public int getIconRes() {
        return iconRes;
    }
}
