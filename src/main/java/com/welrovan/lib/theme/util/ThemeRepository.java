package com.welrovan.lib.theme.util;

import android.content.Context;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Where the store keeps wallpapers: the wallpaper folder (downloads in its "Net/" folder) and the
 * wallpaper config file (a JSON object whose "wallpapers" array lists the online wallpapers),
 * set by MainStoreActivity.initStoragePaths. The config is fetched from the server named by the
 * setting "pref_wallpaper_store_config_url" (default: string wallpaper_store_config_url).
 */
public final class ThemeRepository {
    public static final String PREF_CONFIG_URL = "pref_wallpaper_store_config_url";
    public static String wallpaperPath;
    public static String wallpaperConfigPath;

    private ThemeRepository() {
    }

    /** The cached wallpaper config, or null when there is none. */
    public static String getWallpaperConfig(Context context) {
        if (wallpaperConfigPath == null) {
            return null;
        }
        File file = new File(wallpaperConfigPath);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Fetches the wallpaper config from the server into the config file; false when that fails. */
    public static boolean fetchWallpaperConfig(Context context) {
        String url = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_CONFIG_URL, context.getString(R.string.wallpaper_store_config_url));
        if (url == null || url.isEmpty() || wallpaperConfigPath == null) {
            return false;
        }
        try {
            byte[] body = download(url);
            File file = new File(wallpaperConfigPath);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(body);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Downloads a URL into a file (through a temporary file, so a failure leaves none). */
    public static void downloadTo(String url, File target) throws IOException {
        byte[] body = download(url);
        target.getParentFile().mkdirs();
        File part = new File(target.getPath() + ".part");
        try (FileOutputStream out = new FileOutputStream(part)) {
            out.write(body);
        }
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("cannot write " + target);
        }
    }

    /** The image files of the wallpaper folder and of its downloads, newest first. */
    public static List<String> loadLocalWallpapers() {
        List<File> files = new ArrayList<>();
        if (wallpaperPath != null) {
            for (String dir : new String[]{wallpaperPath, wallpaperPath + "Net/"}) {
                File[] found = new File(dir).listFiles(f -> f.isFile() && isImage(f.getName()));
                if (found != null) {
                    files.addAll(Arrays.asList(found));
                }
            }
        }
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getPath());
        }
        return paths;
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".webp");
    }

    private static byte[] download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("server answered " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
