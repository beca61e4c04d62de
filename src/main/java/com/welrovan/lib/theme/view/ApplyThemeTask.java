package com.welrovan.lib.theme.view;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.welrovan.lib.theme.model.ThemeItem;

import java.util.ArrayList;

/**
 * Applies an installed theme package (icon pack) chosen in the installed tab: marks it as the
 * one in use, saves its package and name, tells the launcher through ACTION_APPLY_THEME, sets
 * the package's own wallpaper if it has one, and refreshes the grid (closing the progress
 * dialog).
 */
final class ApplyThemeTask implements Runnable {
    private final ThemeInstalledView view;
    private final int position;

    ApplyThemeTask(ThemeInstalledView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        ArrayList<ThemeItem> themes = view.getThemeList();
        if (position >= themes.size()) {
            ThemeInstalledView.Companion.refreshView(view);
            return;
        }
        ThemeItem item = themes.get(position);
        Integer previous = view.getApplyMap().get(ThemeInstalledView.Companion.getThemePkg(view));
        if (previous != null && previous < themes.size()) {
            themes.get(previous).setApplied(false);
        }
        String pkg = item.getPackageName();
        ThemeInstalledView.Companion.setThemePkg(view, pkg);
        item.setApplied(true);

        Context context = view.getMContext();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_theme_package_name", pkg)
                .putString("pref_theme_app_name", item.getTitle())
                .commit();
        Intent applyIntent = new Intent(context.getPackageName() + ".ACTION_APPLY_THEME");
        applyIntent.setPackage(context.getPackageName());
        applyIntent.putExtra("EXTRA_THEME_PKG", pkg);
        applyIntent.putExtra("EXTRA_THEME_NAME", item.getTitle());
        context.sendBroadcast(applyIntent);

        view.applyPackageWallpaper(pkg);
        ThemeInstalledView.Companion.refreshView(view);
    }
}
