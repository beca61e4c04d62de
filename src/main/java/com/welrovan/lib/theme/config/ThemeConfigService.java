package com.welrovan.lib.theme.config;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.mi.launcher.cool.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The theme store's online catalogue: a JSON object whose "data" array lists the themes. It is
 * fetched from the server named by the setting "pref_theme_store_config_url" (default: the
 * string resource theme_store_config_url) and kept in the app's files as "theme_cfg", which the
 * cached reads return.
 */
public final class ThemeConfigService {
    public static final String PREF_CONFIG_URL = "pref_theme_store_config_url";
    private static final String CACHE_FILE = "theme_cfg";
    private static Context appContext;

    private ThemeConfigService() {
    }

    /** Remembers the application context for the calls that take none. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Fetches the catalogue from the server and caches it; throws when that fails. */
    public static String fetchConfig(Context context) throws IOException {
        init(context);
        String url = PreferenceManager.getDefaultSharedPreferences(appContext)
                .getString(PREF_CONFIG_URL, appContext.getString(R.string.theme_store_config_url));
        if (url == null || url.isEmpty()) {
            throw new IOException("no theme config server set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("theme config server answered " + code);
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = readAll(in);
            }
            try (FileOutputStream out = new FileOutputStream(cacheFile())) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return body;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The catalogue fresh from the server, for callers without a context at hand. Android allows
     * no network on the main thread, so there this gives the cached catalogue.
     */
    public static String getConfig() throws IOException {
        if (appContext == null) {
            throw new IOException("ThemeConfigService not initialised");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return getCachedConfig();
        }
        return fetchConfig(appContext);
    }

    /** The last catalogue fetched, or null when none has been. */
    public static String getCachedConfig() throws IOException {
        if (appContext == null) {
            return null;
        }
        File file = cacheFile();
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        }
    }

    public static String getConfigFromCache(Context context) throws IOException {
        init(context);
        return getCachedConfig();
    }

    private static File cacheFile() {
        return new File(appContext.getFilesDir(), CACHE_FILE);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
