package com.mi.launcher.util;

import android.content.Context;

import com.mi.launcher.LauncherApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/** The launcher's folders (its data and its own files) and the package lists it ships in assets. */
public final class FileUtil {
    /** The launcher's private data folder (databases/, shared_prefs/). */
    public static final String DATA_LAUNCHER_PATH = "/data/data/com.mi.launcher.cool";
    /** Asset listing, one package a line, the apps the default home screen shows first. */
    static final String RANK_PKG_ASSET = "rank_pkg.txt";
    /** Asset listing, one package a line, the social apps the default home screen puts in a folder. */
    static final String SOCIAL_PKG_ASSET = "social_pkg.txt";

    private FileUtil() {
    }

    /** The folder of the launcher's own files (backups, wallpapers, logs). */
    public static String getBasePath() {
        return LauncherApplication.getRootPath();
    }

    public static ArrayList<String> readAssetsRankPkgFile(Context context) {
        return readAssetLines(context, RANK_PKG_ASSET);
    }

    public static ArrayList<String> readAssetsSocialPkgFile(Context context) {
        return readAssetLines(context, SOCIAL_PKG_ASSET);
    }

    /** The trimmed, non-empty lines of an asset; empty when it is missing or unreadable. */
    static ArrayList<String> readAssetLines(Context context, String name) {
        ArrayList<String> lines = new ArrayList<>();
        try (InputStream in = context.getAssets().open(name);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !lines.contains(line)) {
                    lines.add(line);
                }
            }
        } catch (Exception ignored) {
        }
        return lines;
    }

    /** Deletes the folder at path with everything in it; false when something stayed. */
    public static boolean deleteFolder(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
