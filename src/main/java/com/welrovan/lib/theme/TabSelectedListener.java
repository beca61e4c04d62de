/*
 * The chosen fragment is kept on the MainStoreActivity through its static getters and setters, so
 * switching back to a tab reuses the fragment instance made the first time rather than building a
 * new one.
 */
package com.welrovan.lib.theme;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.mi.launcher.cool.R;
import com.welrovan.lib.theme.fragment.ThemeFragment;
import com.welrovan.lib.theme.fragment.WallpaperFragment;

/**
 * Switches the store between its theme and wallpaper tabs: the chosen tab's fragment (made on
 * first use) replaces the other in the fragment frame.
 */
final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final MainStoreActivity activity;

    TabSelectedListener(MainStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Fragment fragment;
        // Any tab whose id is not the wallpaper tab's gets the theme fragment, so a tab with no id
        // set shows themes.
        if (tab.getId() == R.id.tab_wallpaper) {
            WallpaperFragment wallpaperFragment = MainStoreActivity.getWallpaperFragment(activity);
            if (wallpaperFragment == null) {
                wallpaperFragment = new WallpaperFragment();
                MainStoreActivity.setWallpaperFragment(activity, wallpaperFragment);
            }
            fragment = wallpaperFragment;
        } else {
            ThemeFragment themeFragment = MainStoreActivity.getThemeFragment(activity);
            if (themeFragment == null) {
                themeFragment = new ThemeFragment();
                MainStoreActivity.setThemeFragment(activity, themeFragment);
            }
            fragment = themeFragment;
        }
        // replace removes whatever fragment the container holds before adding this one; commit
        // only schedules the transaction, so the switch happens on a later main-thread pass.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    /**
     * Nothing to undo here: the next selection's replace removes this tab's fragment.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting leaves the fragment already shown in place.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
