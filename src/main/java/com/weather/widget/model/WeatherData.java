package com.weather.widget.model;

import com.weather.widget.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Current weather of one place as the weather screen stores it: the place, the temperature as
 * text and the icons of the conditions, the first one for now.
 */
public class WeatherData {
    private String location;
    private String temperature;
    private List<WeatherUtils.WeatherIcon> icons = new ArrayList<>();

    public String getLocation() {
        return location;
    }

    public String getTemperature() {
        return temperature;
    }

    public List<WeatherUtils.WeatherIcon> getIcons() {
        return icons;
    }
}
