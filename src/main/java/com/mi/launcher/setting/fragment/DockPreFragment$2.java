package com.mi.launcher.setting.fragment;

import android.content.Intent;
import android.preference.Preference;

import com.mi.draggablegridviewpager.DraggableGridViewPagerTestActivity;

/**
 * Change listener shared by two pages; mode fixes the owner's type. Mode 1: the colour mode list
 * of a ColorModePreFragment; the chosen mode's colours are stored and the list updated by the
 * page, so the listener itself declines the change. Mode 2: the drawer sort list of a
 * DrawerSortingPreference; "3" (custom order) opens the order editor (request 301) and is only
 * kept when the order was set before; the A-Z bar is enabled only for sort 0.
 */
public final class DockPreFragment$2 implements Preference.OnPreferenceChangeListener {
    public final SettingPreFragment fragment;
    public final int mode;

    public DockPreFragment$2(SettingPreFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (mode == 1) {
            ColorModePreFragment page = (ColorModePreFragment) fragment;
            String value = (String) newValue;
            switch (value) {
                case "auto":
                    ColorModePreFragment.applyAutoColorMode(page, value);
                    break;
                case "dark":
                    ColorModePreFragment.applyDarkColorMode(page, value);
                    break;
                case "black":
                    ColorModePreFragment.applyBlackColorMode(page, value);
                    break;
                case "white":
                    ColorModePreFragment.applyWhiteColorMode(page, value);
                    break;
                default:
                    ColorModePreFragment.applyLightColorMode(page, value);
                    break;
            }
            return false;
        }
        DrawerSortingPreference page = (DrawerSortingPreference) fragment;
        int sort = Integer.parseInt((String) newValue);
        if (sort == 3) {
            page.startActivityForResult(new Intent(page.mContext, DraggableGridViewPagerTestActivity.class), 301);
            if (DrawerSortingPreference.getSaveTheSortState(page) != 3) {
                return false;
            }
        }
        DrawerSortingPreference.setSaveTheSortState(page, sort);
        DrawerSortingPreference.getDrawerQuickAZBarPreference(page).setEnabled(sort == 0);
        return true;
    }
}
