/*
 * Shows one color-mode list preference and holds the static routines that apply each mode. Each
 * apply routine writes a fixed set of colors through SettingData, stores the mode name, and copies
 * the chosen value into the list's value and summary. The auto routine chooses between light and
 * dark colors from the current wallpaper palette. Change handling on the list is delegated to the
 * listener created in onCreate with this fragment.
 */
package com.mi.launcher.setting.fragment;

import android.graphics.Color;
import android.os.Bundle;

import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.sub.IconListPreference;
import com.mi.launcher.util.AutoChangeColorUtil;

import unnamed.WallpaperPalette;

public class ColorModePreFragment extends SettingPreFragment {
    /**
     * Stays null until onCreate finds the preference. Every apply routine dereferences it, so they
     * can run only after onCreate and only when the XML contains pref_color_mode_switch.
     */
    private IconListPreference pref_color_mode = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_color);
        pref_color_mode = (IconListPreference) findPreference("pref_color_mode_switch");
        if (this.pref_color_mode != null) {
            this.pref_color_mode.setOnPreferenceChangeListener(new DockPreFragment$2(this, 1));
        }
    }

    /**
     * Stores a white drawer label color and the "auto" mode first, then reads the wallpaper
     * palette. If the palette is null, nothing else changes. A super-light wallpaper gets the
     * light color for the page indicator, weather widget and desktop labels, plus the light
     * search-bar color. Any other wallpaper gets the dark color for all four. In both cases the
     * lightness result is saved.
     */
    public static void applyAutoColorMode(ColorModePreFragment colorModePreFragment, String newValue) {
        boolean atLeastS = Utilities.ATLEAST_S;
        SettingData.setDrawerIconLabelColor(colorModePreFragment.getActivity(), Color.WHITE);
        SettingData.setColorMode(colorModePreFragment.getActivity(), "auto");
        colorModePreFragment.pref_color_mode.setValue(newValue);
        // The summary shows newValue itself rather than a display entry from the list.
        colorModePreFragment.pref_color_mode.setSummary(newValue);
        WallpaperPalette colorFromWallpaper = AutoChangeColorUtil.getWallpaperPalette(colorModePreFragment.getActivity());
        if (colorFromWallpaper != null) {
            boolean isLight = AutoChangeColorUtil.isSuperLight(colorFromWallpaper);
            if (isLight) {
                SettingData.setPageIndicatorColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_light));
                SettingData.setWeatherWidgetColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_light));
                SettingData.setSearchBarColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_searchbar_light));
                SettingData.setDesktopIconLabelColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_light));
                SettingData.setWallpaperIsLight(colorModePreFragment.getActivity(), isLight);
                return;
            }
            SettingData.setPageIndicatorColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
            SettingData.setWeatherWidgetColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
            SettingData.setSearchBarColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
            SettingData.setDesktopIconLabelColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
            SettingData.setWallpaperIsLight(colorModePreFragment.getActivity(), isLight);
        }
    }

    /**
     * Writes light page indicator and desktop label colors, the light search-bar color and a white
     * drawer label, then stores "dark".
     */
    public static void applyDarkColorMode(ColorModePreFragment colorModePreFragment, String newValue) {
        SettingData.setPageIndicatorColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_light));
        SettingData.setDesktopIconLabelColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_light));
        SettingData.setSearchBarColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_searchbar_light));
        SettingData.setDrawerIconLabelColor(colorModePreFragment.getActivity(), Color.WHITE);
        boolean atLeastS = Utilities.ATLEAST_S;
        SettingData.setColorMode(colorModePreFragment.getActivity(), "dark");
        colorModePreFragment.pref_color_mode.setValue(newValue);
        colorModePreFragment.pref_color_mode.setSummary(newValue);
    }

    /**
     * Writes the same colors as the dark mode except for a black drawer label, and stores "black".
     */
    public static void applyBlackColorMode(ColorModePreFragment colorModePreFragment, String newValue) {
        SettingData.setSearchBarColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_searchbar_light));
        SettingData.setDesktopIconLabelColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_light));
        SettingData.setPageIndicatorColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_light));
        SettingData.setDrawerIconLabelColor(colorModePreFragment.getActivity(), Color.BLACK);
        SettingData.setColorMode(colorModePreFragment.getActivity(), "black");
        colorModePreFragment.pref_color_mode.setValue(newValue);
        colorModePreFragment.pref_color_mode.setSummary(newValue);
    }

    /**
     * Writes the dark color for the page indicator, desktop labels, search bar and weather widget,
     * then stores "light".
     */
    public static void applyLightColorMode(ColorModePreFragment colorModePreFragment, String newValue) {
        SettingData.setPageIndicatorColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
        SettingData.setDesktopIconLabelColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
        SettingData.setSearchBarColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
        SettingData.setWeatherWidgetColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
        SettingData.setColorMode(colorModePreFragment.getActivity(), "light");
        colorModePreFragment.pref_color_mode.setValue(newValue);
        colorModePreFragment.pref_color_mode.setSummary(newValue);
    }

    /**
     * Writes the dark color for the search bar, desktop labels and page indicator, with a white
     * drawer label, then stores "white".
     */
    public static void applyWhiteColorMode(ColorModePreFragment colorModePreFragment, String newValue) {
        SettingData.setSearchBarColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
        SettingData.setDesktopIconLabelColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
        SettingData.setPageIndicatorColor(colorModePreFragment.getActivity(), colorModePreFragment.getResources().getColor(R.color.wallpaper_change_dark));
        SettingData.setDrawerIconLabelColor(colorModePreFragment.getActivity(), Color.WHITE);
        SettingData.setColorMode(colorModePreFragment.getActivity(), "white");
        colorModePreFragment.pref_color_mode.setValue(newValue);
        colorModePreFragment.pref_color_mode.setSummary(newValue);
    }
}
