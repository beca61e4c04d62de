/*
 * Reacts to a theme change by saving the chosen theme. onChanged reads the package and display
 * name from the theme bean. For a few known package names it sets the folder preview style and
 * background. It then records the theme in several preference stores and logs a success event. An
 * exception after the cast is caught and printed, so a failure partway through keeps whichever
 * settings were already written.
 */
package com.mi.launcher;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.mi.launcher.setting.data.SettingData;

import unnamed.ChangeObserver;
import unnamed.PreferenceStore;
import unnamed.StatsLogger;

final class Launcher$6 implements ChangeObserver {
    final Launcher outer;

    public Launcher$6(Launcher outer) {
        this.outer = outer;
    }

    @Override
    public final void onChanged(Object o) {
        // The cast is outside the try, so an object of another type throws to the caller. A null
        // argument fails inside the try and the catch prints its stack trace.
        ThemeDataBeans that = (ThemeDataBeans) o;
        try {
            String theme = that.mThemePackageName;
            String themeName = that.mThemeName;
            String themeFileName = "";
            // text after the first 19 characters is stored as the theme file name
            if(theme.length() > 19) {
                // For example, a 25-character package name keeps its last 6 characters. A name of
                // 19 or fewer characters leaves the file name empty.
                themeFileName = theme.substring(19);
            }

            Launcher launcher = this.outer;
            // At most one branch applies, and a package name that is not listed leaves both folder
            // settings unchanged. The last branch also needs Utilities.IS_MI to be true.
            if("com.mi.launcher.androidN_1".equals(theme)) {
                SettingData.setFolderIconPreviewStyle(launcher, "clip");
            } else if("com.mi.launcher.squre".equals(theme)) {
                SettingData.setFolderIconPreviewStyle(launcher, "grid3");
                SettingData.setFolderPreviewBackground(launcher, "2");
            } else if("com.mi.launcher.rounded.squre".equals(theme)) {
                SettingData.setFolderIconPreviewStyle(launcher, "grid3");
                SettingData.setFolderPreviewBackground(launcher, "8");
            } else if("com.mi.launcher.androidS10".equals(theme)) {
                SettingData.setFolderIconPreviewStyle(launcher, "grid2");
                SettingData.setFolderPreviewBackground(launcher, "6");
            } else if("native".equals(theme)) {
                SettingData.setFolderIconPreviewStyle(launcher, "grid2");
                SettingData.setFolderPreviewBackground(launcher, "2");
            } else if("com.mi.launcher.androidL".equals(theme) && com.mi.launcher.Utilities.IS_MI) {
                SettingData.setFolderIconPreviewStyle(launcher, "grid3");
                SettingData.setFolderPreviewBackground(launcher, "8");
            }

            // themeFileName is non-empty only when theme is longer than 19 characters, so this
            // test holds exactly when theme is empty. The fallback package is then the value saved
            // below.
            if(TextUtils.isEmpty(theme) && TextUtils.isEmpty(themeFileName)) {
                theme = com.mi.launcher.Utilities.ATLEAST_S?"com.mi.launcher.androidL":"com.mi.launcher.androidL";
            }

            StatsLogger.logEvent("SUC", "THEME_APPLY_SUC");

            String themeFilePath = SettingData.THEME_FILE_PATH;
            // Records through PreferenceStore, under its prefs name, that a theme change has
            // happened.
            PreferenceStore.getInstance(launcher).putBoolean(PreferenceStore.getPrefsName(launcher), "pref_had_change_theme", true);
            // commit() writes synchronously, so the file name is stored before the theme name and
            // package are saved.
            PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("theme_file_name", themeFileName).commit();
            SettingData.setThemeAppName(launcher, themeName);
            SettingData.setThemePackageName(launcher, theme);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
