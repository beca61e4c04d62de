/*
 * Builds the theme settings screen from the preference_theme XML and wires each preference it
 * finds to a listener class selected by an action code. It keeps references to the preferences
 * those listeners later update. At creation, summaries are filled from default SharedPreferences:
 * the theme app name, plus the icon scale and global text size as percentages. Static helpers let
 * the listener classes reach the private preference fields and persist the dialog seek bar values.
 * A flag set before opening the theme store makes the next onResume reread the theme name.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.CheckBoxPreference;
import com.mi.launcher.setting.sub.CustomPreference;
import com.mi.launcher.setting.sub.FontListPreference;
import com.mi.launcher.setting.sub.IconListPreference;

public class ThemePreFragment extends SettingPreFragment {
    public static final int DEFAULT_MODE = 0;
    private CheckBoxPreference pref_drawer_display_label_as_two_lines;
    private Preference pref_icon_scale;
    private CustomPreference pref_icon_theme;
    /**
     * Set by setWaitForResume just before the theme store opens and cleared by the next onResume,
     * so the summary is reread once per store visit.
     */
    private boolean isWaitForResume;
    private Preference pref_theme_all_text_size;
    private FontListPreference pref_theme_select_font;

    /**
     * Preferences are null-checked before listeners are attached, since the XML may leave any of
     * them out. The stored fields can therefore be null, and the static getters return them as
     * they are.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_theme);
        pref_icon_theme = (CustomPreference) findPreference("pref_icon_theme");
        if (pref_icon_theme != null) {
            // Gets a visibility listener for its icon widget, plus action 0 of ThemePreFragment$2,
            // which opens the store and sets isWaitForResume.
            pref_icon_theme
                    .setOnPreferenceVisibleListener(new ThemePreFragment$1(this));
            String s = SettingData.THEME_FILE_PATH;
            // With no saved theme name, the summary shows com.mi.launcher.androidN_1.
            pref_icon_theme.setSummary(PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString("pref_theme_app_name", "com.mi.launcher.androidN_1"));
            pref_icon_theme
                    .setOnPreferenceClickListener(new ThemePreFragment$2(this, 0));
        }
        Preference pref_icon_packs = (CustomPreference) findPreference("pref_icon_packs");
        if (pref_icon_packs != null) {
            // Uses action 0 of ThemePreFragment$3, which also opens the theme store but does not
            // set isWaitForResume.
            pref_icon_packs.setOnPreferenceClickListener(new ThemePreFragment$3(0, this));
        }
        pref_drawer_display_label_as_two_lines = (CheckBoxPreference) findPreference("pref_drawer_display_label_as_two_lines");
        Preference pref_theme_ui_size_mode = (IconListPreference) findPreference("pref_theme_ui_size_mode");
        if (pref_theme_ui_size_mode != null) {
            pref_theme_ui_size_mode
                    .setOnPreferenceChangeListener(new ThemePreFragment$4(this, 0));
        }
        pref_icon_scale = findPreference("pref_icon_scale");
        if (pref_icon_scale != null) {
            // The stored scale is shown as a truncated percentage, e.g. 0.8f shows 80%.
            int value = (int) (SettingData.getThemeIconScale(mContext) * 100);
            pref_icon_scale.setSummary(value + "%");
            pref_icon_scale
                    .setOnPreferenceClickListener(new ThemePreFragment$5(this, 0));
        }
        pref_theme_all_text_size = findPreference("pref_theme_all_text_size");
        if (pref_theme_all_text_size != null) {
            String s = SettingData.THEME_FILE_PATH;
            int temValue = (int) (PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getFloat("pref_theme_all_text_size", 1.0f) * 100);
            pref_theme_all_text_size.setSummary(temValue + "%");

            // Action 1 of ThemePreFragment$2 opens the text size seek bar dialog instead of the
            // theme store.
            pref_theme_all_text_size.setOnPreferenceClickListener(new ThemePreFragment$2(this, 1));
        }

        Preference pref_theme_scan_font = findPreference("pref_theme_scan_font");
        if (pref_theme_scan_font != null) {
            pref_theme_scan_font
                    .setOnPreferenceClickListener(new ThemePreFragment$5(this, 1));
        }
        // Kept so the font scan handler can reload this list after a scan saves fonts.
        pref_theme_select_font = (FontListPreference) findPreference("pref_theme_select_font");

    }

    public static void saveTextSize(ThemePreFragment themePreFragment, Activity activity,
                                    SeekBar seekBar, DialogInterface dialog) {
        // Progress maps straight to the factor, e.g. 125 gives 1.25f, and the summary uses the raw
        // progress to match what the dialog showed.
        float textSize = (float) (seekBar.getProgress() / 100.0);
        String s = SettingData.THEME_FILE_PATH;
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putFloat("pref_theme_all_text_size", textSize).commit();
        getTextSizePref(themePreFragment).setSummary(seekBar.getProgress() + "%");
        dialog.dismiss();
    }

    public static void saveIconScale(ThemePreFragment themePreFragment, Activity activity,
                                     SeekBar seekBar, DialogInterface dialog) {
        // Progress is offset by 50 to match the dialog, e.g. progress 30 gives 80% and a scale of
        // 0.8f, so the smallest possible scale is 0.5f.
        float scale = (float) ((seekBar.getProgress() + 50) / 100.0);
        String s = SettingData.THEME_FILE_PATH;
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putFloat("pref_icon_scale", scale).commit();
        getIconScalePref(themePreFragment).setSummary((seekBar.getProgress() + 50) + "%");
        dialog.dismiss();
    }

    /**
     * These static accessors let the separate listener classes reach this fragment's private
     * state.
     */
    public static void setWaitForResume(ThemePreFragment themePreFragment) {
        themePreFragment.isWaitForResume = true;
    }

    public static Preference getTextSizePref(ThemePreFragment themePreFragment) {
        return themePreFragment.pref_theme_all_text_size;
    }

    public static Preference getIconScalePref(ThemePreFragment themePreFragment) {
        return themePreFragment.pref_icon_scale;
    }

    public static CustomPreference getIconThemePref(ThemePreFragment themePreFragment) {
        return themePreFragment.pref_icon_theme;
    }

    public static CheckBoxPreference getDrawerLabelPref(ThemePreFragment themePreFragment) {
        return themePreFragment.pref_drawer_display_label_as_two_lines;
    }

    public static FontListPreference getSelectFontPref(ThemePreFragment themePreFragment) {
        return themePreFragment.pref_theme_select_font;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so later resumes from other screens leave the
        // summary alone.
        if (isWaitForResume) {
            isWaitForResume = false;
            if (pref_icon_theme != null) {
                String s = SettingData.THEME_FILE_PATH;
                pref_icon_theme.setSummary(PreferenceManager.getDefaultSharedPreferences(mContext)
                        .getString("pref_theme_app_name", "com.mi.launcher.androidN_1"));
            }
        }
    }

}
