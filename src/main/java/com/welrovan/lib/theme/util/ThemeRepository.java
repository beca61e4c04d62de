package com.welrovan.lib.theme.util;

/**
 * Where the store keeps wallpapers: the wallpaper folder and its config file, set by
 * MainStoreActivity.initStoragePaths.
 */
public final class ThemeRepository {
    public static String wallpaperPath;
    public static String wallpaperConfigPath;

    private ThemeRepository() {
    }
}
