package com.weather.widget;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the online weather service the weather widgets ask: a small HTTP server on the
 * loopback address. GET /weather?city=NAME answers the current weather set for that city with
 * setWeather, as {"city","country","condition":{"code","temp","text"}} (WeatherData's JSON,
 * temperature in Fahrenheit); an unknown city gets 404. Point the widgets at it with the setting
 * WeatherHelper.PREF_SERVER_URL = url().
 */
public final class WeatherServer {
    private final Map<String, String> weather = new ConcurrentHashMap<>();
    private ServerSocket socket;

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

    public void start() throws IOException {
        socket = new ServerSocket(0, 16, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::acceptLoop, "weather-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** The server's base address, for the setting WeatherHelper.PREF_SERVER_URL. */
    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() throws IOException {
        if (socket != null) socket.close();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                handle(client);
            } catch (IOException e) {
                // closed, or the client went away
            }
        }
    }

    private void handle(Socket client) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
        String request = reader.readLine();
        if (request == null) return;
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            // headers are not needed
        }
        String[] parts = request.split(" ");
        Uri uri = Uri.parse(parts.length > 1 ? parts[1] : "/");
        String body = null;
        if ("/weather".equals(uri.getPath())) {
            String city = uri.getQueryParameter("city");
            body = city == null ? null : weather.get(city);
        }
        int status = body == null ? 404 : 200;
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        String head = "HTTP/1.1 " + status + " X\r\nContent-Length: " + bytes.length
                + "\r\nContent-Type: application/json\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }
}
