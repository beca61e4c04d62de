package com.weather.widget;

/** Where to show the weather for: the city asked from the server, and its coordinates. */
public class WeatherLocation {
    public final String city;
    public final double latitude;
    public final double longitude;

    public WeatherLocation(String city, double latitude, double longitude) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
