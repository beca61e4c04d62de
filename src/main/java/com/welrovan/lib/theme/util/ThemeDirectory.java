package com.welrovan.lib.theme.util;

import java.io.File;

/**
 * The folder that downloaded store themes live in, one sub-folder (or file) per theme.
 * MainStoreActivity.initStoragePaths sets it.
 */
public final class ThemeDirectory {
    public static String themePath;

    private ThemeDirectory() {
    }

    public static String getPath() {
        return themePath;
    }

    public static String path() {
        return themePath;
    }

    /** Deletes a theme's file or folder with everything in it; true when it is gone. */
    public static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        deleteTree(file);
        return !file.exists();
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
