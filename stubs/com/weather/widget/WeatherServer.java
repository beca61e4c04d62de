package com.weather.widget;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import loopback.LoopbackServer;

/**
 * Stands in for the online weather service the weather widgets ask: a small HTTP server on the
 * loopback address. GET /weather?city=NAME answers the current weather set for that city with
 * setWeather, as {"city","country","condition":{"code","temp","text"}} (WeatherData's JSON,
 * temperature in Fahrenheit); an unknown city gets 404. Point the widgets at it with the setting
 * WeatherHelper.PREF_SERVER_URL = url(). The serving itself is LoopbackServer's.
 */
public final class WeatherServer extends LoopbackServer {
    private final Map<String, String> weather = new ConcurrentHashMap<>();

    public WeatherServer() {
        super("weather-server");
    }

    /** Sets the current weather the server reports for a city. */
    public void setWeather(String city, String country, int code, int tempF, String text) {
        try {
            JSONObject condition = new JSONObject().put("code", String.valueOf(code))
                    .put("temp", String.valueOf(tempF)).put("text", text);
            JSONObject body = new JSONObject().put("city", city).put("country", country)
                    .put("condition", condition);
            weather.put(city, body.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The server's base address, for the setting WeatherHelper.PREF_SERVER_URL. */
    public String url() {
        return baseUrl();
    }

    @Override
    protected void answer(String target, OutputStream out) throws IOException {
        Uri uri = Uri.parse(target);
        String body = null;
        if ("/weather".equals(uri.getPath())) {
            String city = uri.getQueryParameter("city");
            body = city == null ? null : weather.get(city);
        }
        respond(out, body == null ? 404 : 200, "Content-Type: application/json\r\n",
                (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8));
    }
}
