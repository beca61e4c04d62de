package unnamed;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Small HTTP helper: a GET that returns the body as text, the clock the network code stamps its
 * results with, and a lookup of one key in a map of attributes.
 */
public final class HttpClient {
    private static final int TIMEOUT_MS = 15000;

    private HttpClient() {
    }

    /** Wall-clock time in milliseconds, the time stamp of fetched results. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * GETs the url with the bundle's string values as request headers; returns the body when the
     * server answers 2xx, null otherwise or on a network error.
     */
    public static String request(String url, Bundle headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (headers != null) {
                for (String key : headers.keySet()) {
                    Object value = headers.get(key);
                    if (value != null) connection.setRequestProperty(key, String.valueOf(value));
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) return null;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /** The value of key in a Map, or in an Iterable of Map.Entry; null when absent. */
    public static Object get(Object attributes, Object key) {
        if (attributes instanceof Map) {
            return ((Map<?, ?>) attributes).get(key);
        }
        if (attributes instanceof Iterable) {
            for (Object o : (Iterable<?>) attributes) {
                if (o instanceof Map.Entry && java.util.Objects.equals(((Map.Entry<?, ?>) o).getKey(), key)) {
                    return ((Map.Entry<?, ?>) o).getValue();
                }
            }
        }
        return null;
    }
}
