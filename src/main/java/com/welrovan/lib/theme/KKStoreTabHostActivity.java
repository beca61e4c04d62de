package com.welrovan.lib.theme;

import android.content.Context;

/**
 * The launcher's and the settings' way into the theme store, whose screen is MainStoreActivity,
 * and the store's folders. LauncherApplication sets the root folder (the app's external files)
 * and enables the store at start.
 */
public final class KKStoreTabHostActivity {
    /** The app's external files folder; the store's folders lie in it. */
    public static String rootPath;
    /** Which launcher the store serves. */
    public static String themeFrom;
    /** Whether the store may be opened. */
    public static boolean storeEnabled;
    /** Log tag of the store's pages. */
    public static final String TAG = "KKStoreTabHostActivity";
    /** The store's tab keys: the theme tab and the wallpaper tab. */
    public static final String storeTag = "THEME";
    public static final String tabKey = "WALLPAPER";
    /** True while the store runs as its own app (themes preview before they are applied). */
    public static boolean IS_STORE_MODE = false;

    private KKStoreTabHostActivity() {
    }

    public static String getBasePath() {
        return rootPath;
    }

    /** The folder of downloaded themes, ending in a separator. */
    public static String getThemeDirPath() {
        return getBasePath() + "/.ThemePlay/";
    }

    public static String getThemeDir() {
        return getThemeDirPath();
    }

    /** The folder downloaded store themes are unpacked into (the theme folder). */
    public static String getThemePath() {
        return getThemeDirPath();
    }

    public static String storeThemePath() {
        return getThemePath();
    }

    /** The older theme folder, looked at for themes the store downloaded before. */
    public static String getFallbackDir() {
        return getBasePath() + "/ThemePlay/";
    }

    /**
     * Opens the store on the given tab ("WALLPAPER" opens the wallpaper tab, anything else the
     * theme tab); does nothing while the store is not enabled.
     */
    public static void start(Context context, String tab) {
        if (!storeEnabled) {
            return;
        }
        MainStoreActivity.start(context, tab, false);
    }

    public static void openStore(Context context, String tab) {
        start(context, tab);
    }
}
