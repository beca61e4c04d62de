/*
 * Reacts to value changes on several list preferences across the settings fragments; the action
 * code selects both the behavior and the type the owner is cast to. Action 0 turns a chosen UI
 * size mode into an icon scale, a text size, a two-line label flag and drawer grid sizes. It
 * writes these to default SharedPreferences and mirrors them into ThemePreFragment's summaries and
 * mProfile. Other actions toggle folder preview backgrounds, store the drawer transition and
 * recolor the label picker, update a summary, reset the home launcher, or set a sidebar background
 * color. Every branch returns true, so the new value is always accepted.
 */
package com.mi.launcher.setting.fragment;

import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.midelor.launcherguide.HomeReset;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.util.UIUtil;

import unnamed.LayoutInflaterUtils;

final class ThemePreFragment$4 implements Preference.OnPreferenceChangeListener {
    public final int action;
    /**
     * Held as the common base type and cast to whatever subclass the action needs, so a wrong
     * pairing fails with ClassCastException.
     */
    final SettingPreFragment owner;

    public ThemePreFragment$4(SettingPreFragment fragment, int i) {
        action = i;
        owner = fragment;
    }

    /**
     * Each value is committed synchronously through its own editor, and the in-memory profile is
     * updated alongside. Once this returns, the summaries, drawer grid and storage agree. It is
     * called only from action 0, where the owner is a ThemePreFragment.
     */
    private void setThemeModeSizeChange(Context context, float iconSize,
                                        float textSize, boolean enableLabelDoubleLine, int portraitRow, int portraitCloumn, int landRow, int landCloumn) {
        String s = SettingData.THEME_FILE_PATH;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putFloat("pref_icon_scale", iconSize).commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putFloat("pref_theme_all_text_size", textSize).commit();
        ThemePreFragment fragment = (ThemePreFragment) owner;
        // Summaries show truncated percentages, e.g. 1.235f becomes 123%.
        ThemePreFragment.getIconScalePref(fragment).setSummary(
                (int) (iconSize * 100) + "%");
        ThemePreFragment.getTextSizePref(fragment).setSummary(
                (int) (textSize * 100) + "%");
        PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_drawer_display_label_as_two_lines",
                        enableLabelDoubleLine);
        // The two-line label checkbox may be missing from the XML, so it is updated only when
        // found.
        if (ThemePreFragment.getDrawerLabelPref(fragment) != null) {
            ThemePreFragment.getDrawerLabelPref(fragment)
                    .setChecked(enableLabelDoubleLine);
        }
        // Portrait and landscape sizes are written both into mProfile and into the drawer grid
        // prefs.
        fragment.mProfile.allAppsPortraitGridNumRows = portraitRow;
        fragment.mProfile.allAppsPortraitGridNumCols = portraitCloumn;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_drawer_grid_row_size", portraitRow)
                .commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_drawer_grid_cloumn_size", portraitCloumn)
                .commit();
        fragment.mProfile.allAppsLandscapeGridNumRows = landRow;
        fragment.mProfile.allAppsLandscapeGridNumCols = landCloumn;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_drawer_landscape_grid_row_size", landRow)
                .commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_drawer_landscape_grid_cloumn_size", landCloumn)
                .commit();
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        int action = this.action;
        SettingPreFragment fragment = owner;
        switch (action) {
            case 0:
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                // The list value is a string index, so a non-numeric value throws
                // NumberFormatException. An index outside 0 to 3 matches no case: nothing is
                // written, but true is still returned.
                int index = Integer.parseInt((String) newValue);
                Context mContext = ((ThemePreFragment) fragment).mContext;

                // Each mode is expressed relative to these default drawer sizes. They are read
                // under keys that join each grid pref key with pref_default_size.
                int portraitColoum = SettingData.getDrawerDefaultSize(mContext,
                        "pref_drawer_grid_cloumn_sizepref_default_size");
                int landColoum = SettingData.getDrawerDefaultSize(mContext,
                        "pref_drawer_landscape_grid_cloumn_sizepref_default_size");
                int portraitRow = SettingData.getDrawerDefaultSize(mContext,
                        "pref_drawer_grid_row_sizepref_default_size");
                int landRow = SettingData.getDrawerDefaultSize(mContext,
                        "pref_drawer_landscape_grid_row_sizepref_default_size");

                switch (index) {
                    //small
                    case 0:
                        // Small mode with a default portrait grid of 4 rows by 5 columns: icons
                        // drop to 80%, text to 90%, labels wrap to two lines, and the grid becomes
                        // 4 by 6. Landscape also gains one column.
                        setThemeModeSizeChange(mContext, 0.80f, 0.90f, true, portraitRow,
                                portraitColoum + 1, landRow, landColoum + 1);
                        break;
                    //Middle
                    case 1:
                        setThemeModeSizeChange(mContext, 1.0f, 1.0f, false, portraitRow,
                                portraitColoum, landRow, landColoum);
                        break;
                    //large
                    case 2:
                        // Large mode keeps the portrait grid and removes one landscape column,
                        // e.g. 5 landscape columns become 4.
                        setThemeModeSizeChange(mContext, 1.235f, 1.235f, false, portraitRow,
                                portraitColoum, landRow, landColoum - 1);
                        break;
                    //Extra large
                    case 3:
                        // Extra large removes a row and a column in both orientations, e.g. a 5 by
                        // 5 portrait grid becomes 4 by 4 with icons and text at 140%.
                        setThemeModeSizeChange(mContext, 1.4f, 1.4f, false, portraitRow - 1,
                                portraitColoum - 1, landRow - 1, landColoum - 1);
                        break;
                }
                return true;

            case 1:
                // With the clip style, the folder preview background option is disabled; any other
                // value enables it.
                if (newValue.equals("clip")) {
                    DesktopPreFragment.getFolderPreviewBackgroundPref((DesktopPreFragment) fragment).setEnabled(
                            false);
                } else {
                    DesktopPreFragment.getFolderPreviewBackgroundPref((DesktopPreFragment) fragment).setEnabled(
                            true);
                }
                return true;

            case 2:
                DrawerPreFragment fragment1 = (DrawerPreFragment) fragment;
                String index2 = (String) newValue;
                String s = SettingData.THEME_FILE_PATH;
                PreferenceManager.getDefaultSharedPreferences(fragment1.getActivity()).edit()
                        .putString("pref_drawer_transition_animation", index2).commit();
                // Circle and CircleSpeedy get a black label color and all other animations get
                // white. The value is committed here as well, ahead of the preference's own
                // persisting.
                boolean b = (TextUtils.equals(index2,
                        "Circle") || TextUtils.equals(index2,
                        "CircleSpeedy"));
                // The label color picker may be absent, so it is recolored only when found.
                if (DrawerPreFragment.getPrefDrawerIconLabelColor(fragment1) != null) {
                    DrawerPreFragment.getPrefDrawerIconLabelColor(fragment1).setColor(
                            b ? fragment1.getResources().getColor(
                                    android.R.color.black) : fragment1.getResources()
                                    .getColor(android.R.color.white));
                }
                return true;

            case 3:
                int defaultIndex2 = SettingsActivity.DEFAULT_INDEX;
                // Only the summary changes, and the owner is cast to DrawerSortingPreference to
                // reach its activity.
                preference
                        .setSummary(UIUtil.getDrawerOrientationSummary(((DrawerSortingPreference) fragment).getActivity(), (String) newValue));
                return true;

            case 4:
                if (newValue.equals("clip")) {
                    FolderPreFragment.getFolderPreviewBackgroundPref((FolderPreFragment) fragment).setEnabled(
                            false);
                } else {
                    FolderPreFragment.getFolderPreviewBackgroundPref((FolderPreFragment) fragment).setEnabled(
                            true);
                }
                return true;

            case 5:
                int defaultIndex3 = SettingsActivity.DEFAULT_INDEX;
                LauncherSettingFragment fragment3 = (LauncherSettingFragment) fragment;
                LauncherSettingFragment.resetDefaultLauncherSummary(fragment3);
                HomeReset.resetHome(fragment3.getActivity());
                return true;

            default:
                int defaultIndex4 = SettingsActivity.DEFAULT_INDEX;
                String style = newValue.toString();
                SidebarPreFragment sidebarPreFragment = (SidebarPreFragment) fragment;
                // The background color is rewritten only when the style actually changes, so
                // reselecting the current style keeps a customized color.
                if (!TextUtils.equals(style, SettingData.getSidebarStyle(sidebarPreFragment.mContext))) {
                    // The not full screen style gets its own color resource, and every other style
                    // uses the full screen color.
                    if (TextUtils.equals(style, "not full screen")) {
                        LayoutInflaterUtils.saveInt(
                                sidebarPreFragment.mContext, sidebarPreFragment.getResources().getColor(
                                R.color.sidebar_background_color_not_full_screen),
                                "pref_side_bar_inlauncher_background_color");
                    } else {
                        LayoutInflaterUtils.saveInt(
                                sidebarPreFragment.mContext, sidebarPreFragment.getResources().getColor(
                                R.color.sidebar_background_color_full_screen),
                                "pref_side_bar_inlauncher_background_color");
                    }
                }
                return true;
        }
    }
}
