/*
 * Runs one blocking form POST on whatever thread calls run, then reports the outcome through a
 * single callback. The bundle's entries are encoded into a UTF-8 form body before the connection
 * is opened. Only a 200 response is read back as UTF-8 text. The connection is disconnected before
 * the callback receives the text or null.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * A background POST of the bundle's entries as form fields to url; the response text goes to
 * callback.back, or null when the request fails. Kind 0 is the plain form post.
 */
public class HttpRequest implements Runnable {
    public final int kind;
    public String url;
    public Bundle bundle;
    public Listener callback;

    public HttpRequest(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        String body = null;
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Separators go only between pairs, so a bundle holding a=1 and b=null gives
                    // "a=1&b=", with the null value sent as an empty field; pairs follow the
                    // bundle's key-set order.
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(key, "UTF-8")).append('=')
                            .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
                }
            }
            // A null or malformed url throws here and lands in the catch, so the callback still
            // runs with null.
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are 10 seconds, so a server that stalls ends in the catch instead of
            // holding the thread indefinitely.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any other status, including other 2xx codes, leaves body null without logging
            // anything.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                // Copies 4 KB at a time until read returns -1 at end of stream; the whole body is
                // held in memory before being decoded.
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                in.close();
                body = buffer.toString("UTF-8");
            }
        } catch (Exception e) {
            Log.e("HttpRequest", "request to " + url + " failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Called on the thread that ran this request, after the connection is closed.
        if (callback != null) {
            callback.back(body);
        }
    }
}
