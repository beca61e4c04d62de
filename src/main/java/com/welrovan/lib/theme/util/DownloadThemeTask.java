/*
 * Runs on a background thread to fetch a theme zip into a ".part" file next to the target, unpack
 * it into the folder named fileName under ThemeDirectory's path, then delete the ".part" file.
 * Only a true result makes onPostExecute send the installed-theme broadcast, carrying themeName,
 * to this app's own package. Any IOException removes the ".part" file, and once unpacking has
 * begun it also removes the partly filled target folder.
 */
package com.welrovan.lib.theme.util;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a theme's zip from the store and unpacks it into a folder of the given name in the
 * theme folder, then tells the store tabs through the "installed theme" broadcast. A failed
 * download leaves no file.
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
        // Keeps only the application context, so the running task holds no Activity.
        this.context = context.getApplicationContext();
        this.themeName = themeName;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        String dir = ThemeDirectory.getPath();
        // With no theme folder set yet or no URL, nothing is fetched and no broadcast is sent.
        if (dir == null || url == null || url.isEmpty()) {
            return false;
        }
        File folder = new File(dir);
        folder.mkdirs();
        File target = new File(folder, fileName);
        File part = new File(folder, fileName + ".part");
        HttpURLConnection connection = null;
        // Tells the catch whether the target folder may hold half-written files that must be
        // removed.
        boolean unpacking = false;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                copy(in, out);
            }
            // The theme is a zip: its files are unpacked into the theme's folder, where the
            // launcher reads them (ThemeUtil, IconCache.getIconFromSdCard).
            unpacking = true;
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(part))) {
                // The trailing separator stops sibling folders from passing the check: for target
                // /t/foo the base is "/t/foo/", and an entry "../foo2/a" resolves to "/t/foo2/a",
                // which does not match.
                String base = target.getCanonicalPath() + File.separator;
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    File file = new File(target, entry.getName());
                    // An entry that resolves outside the target stops the unpack, and the catch
                    // then deletes what was written so far.
                    if (!file.getCanonicalPath().startsWith(base)) {
                        throw new IOException("Invalid zip entry: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        // Reads only the current entry, because the zip stream reports end of data
                        // at the end of each entry.
                        copy(zip, out);
                    }
                }
            }
            part.delete();
            // False when nothing created the target folder, for example an empty zip.
            return target.isDirectory();
        } catch (IOException e) {
            part.delete();
            if (unpacking) {
                deleteRecursive(target);
            }
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Deletes children before their folder, because a folder that is not empty cannot be deleted.
     */
    private static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (done) {
            Intent intent = new Intent(ACTION_INSTALLED_THEME);
            // Limits the broadcast to receivers in this app.
            intent.setPackage(context.getPackageName());
            intent.putExtra("EXTRA_THEME_NAME", themeName);
            context.sendBroadcast(intent);
        }
    }
}
