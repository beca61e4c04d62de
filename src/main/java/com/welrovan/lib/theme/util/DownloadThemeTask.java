package com.welrovan.lib.theme.util;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a theme from the store into the theme folder under the given file name, then tells
 * the store tabs through the "installed theme" broadcast. A failed download leaves no file.
 */
public final class DownloadThemeTask extends AsyncTask<Void, Void, Boolean> {
    public static final String ACTION_INSTALLED_THEME = "com.welrovan.lib.themeaction_installed_theme";
    private final String url;
    private final String fileName;
    private final Context context;
    private final String themeName;

    public DownloadThemeTask(String url, String fileName, Context context, String themeName) {
        this.url = url;
        this.fileName = fileName;
        this.context = context.getApplicationContext();
        this.themeName = themeName;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        String dir = ThemeDirectory.getPath();
        if (dir == null || url == null || url.isEmpty()) {
            return false;
        }
        File folder = new File(dir);
        folder.mkdirs();
        File target = new File(folder, fileName);
        File part = new File(folder, fileName + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return part.renameTo(target);
        } catch (IOException e) {
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (done) {
            Intent intent = new Intent(ACTION_INSTALLED_THEME);
            intent.setPackage(context.getPackageName());
            intent.putExtra("EXTRA_THEME_NAME", themeName);
            context.sendBroadcast(intent);
        }
    }
}
