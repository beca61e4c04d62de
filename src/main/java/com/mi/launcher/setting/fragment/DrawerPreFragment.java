/*
 * Builds the app-drawer settings screen and owns its row references. onCreate inflates the
 * preference XML, looks rows up by key, keeps them in fields, attaches the numbered listener
 * classes and fills summaries from stored values. Those listeners read the private fields through
 * the static getters and finish their dialogs through the static apply methods. Each apply method
 * writes the default SharedPreferences with commit, updates a summary and dismisses the dialog.
 * Grid counts are shared through the inherited mProfile, which the grid dialogs read and the apply
 * methods update.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.colorpicker.ColorPickerPreference;
import com.mi.launcher.DeviceProfile;
import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.CheckBoxPreference;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.setting.sub.IconListPreference;
import com.mi.launcher.util.UIUtil;

import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;
import unnamed.DrawerIconScaleClickListener;
import unnamed.PrefsUtil;

public class DrawerPreFragment extends SettingPreFragment {

    public static final int DEFAULT_MODE = 0;

    /**
     * Background colour row, found under key pref_drawer_iconbg_color; it is enabled only while
     * blur is off.
     */
    private ColorPickerPreference pref_drawer_background;
    /**
     * Row fields stay null until onCreate looks them up, and stay null if the key is absent from
     * the XML; the getters return them as they are.
     */
    private Preference pref_iconbg_transparent = null;
    private Preference pref_drawer_text_size = null;
    private Preference pref_drawer_icon_scale = null;
    private Preference pref_drawer_grid_size = null;
    private Preference pref_drawer_landscape_grid_size = null;
    private Preference pref_hide_apps = null;
    private IconListPreference pref_drawer_transition_effect = null;
    private CheckBoxPreference pref_drawer_enable_quick_A_Z_bar = null;
    private Preference pref_drawer_folders = null;
    private Preference pref_drawer_group = null;
    private ColorPickerPreference pref_drawer_icon_label_color = null;
    private CheckBoxPreference pref_drawer_icon_label_color_auto_fit = null;
    private CheckBoxPreference pref_drawer_blur_wallpaper;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Must run before any findPreference call, because those calls search the rows this
        // inflates.
        addPreferencesFromResource(R.xml.preference_drawer);

        pref_drawer_grid_size = findPreference("pref_drawer_grid_size");
        if (pref_drawer_grid_size != null)
            pref_drawer_grid_size.setOnPreferenceClickListener(new DrawerPreFragment$1(this, 0));

        pref_drawer_landscape_grid_size = findPreference("pref_drawer_landscape_grid_size");
        if (pref_drawer_landscape_grid_size != null)
            pref_drawer_landscape_grid_size.setOnPreferenceClickListener(new DrawerPreFragment$2(this, 0));

        pref_drawer_transition_effect = (IconListPreference) findPreference("pref_drawer_transition_effect");
        pref_drawer_enable_quick_A_Z_bar = (CheckBoxPreference) findPreference("pref_drawer_enable_quick_A_Z_bar");
        if (pref_drawer_enable_quick_A_Z_bar != null) {
            pref_drawer_enable_quick_A_Z_bar.setOnPreferenceChangeListener(new DrawerPreFragment$3(0));
        }
        Preference pref_dock_enable_app_suggestions = findPreference("pref_drawer_enable_app_suggestions");
        if (pref_dock_enable_app_suggestions != null) {
            pref_dock_enable_app_suggestions.setOnPreferenceChangeListener(new DrawerPreFragment$4());
        }

        Preference pref = findPreference("pref_apps_sort_new_second");
        if (pref != null) {
            pref.setOnPreferenceChangeListener(new DrawerPreFragment$5());
        }

        pref_drawer_folders = findPreference("pref_drawer_folders");
        if (pref_drawer_folders != null) {
            pref_drawer_folders.setOnPreferenceClickListener(new DrawerPreFragment$2(this, 2));
        }

        pref_hide_apps = findPreference("pref_hide_apps");
        if (pref_hide_apps != null) {
            pref_hide_apps.setOnPreferenceClickListener(new DrawerPreFragment$7(this, 0));
        }

        pref_iconbg_transparent = findPreference("pref_iconbg_transparent");
        if (pref_iconbg_transparent != null) {
            // The summary is the inverse of the stored alpha as a percent, so the default 127
            // shows (255 - 127) * 100 / 255 = 50%.
            pref_iconbg_transparent.setSummary((255 - PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getInt("pref_iconbg_transparent", 127)) * 100 / 255 +"%");
            pref_iconbg_transparent.setOnPreferenceClickListener(new DrawerPreFragment$8(this, 0));
        }

        IconListPreference drawerSlideOrientation = (IconListPreference)findPreference("pref_drawer_slide_orientation");
        if(drawerSlideOrientation != null){
            drawerSlideOrientation.setSummary(UIUtil.getDrawerOrientationSummary(mContext, SettingData.getDrawerOrientation(mContext)));
            drawerSlideOrientation.setOnPreferenceChangeListener(new DrawerPreFragment$9(this, 0));
        }

        IconListPreference pref_drawer_transition_animation = (IconListPreference) findPreference("pref_drawer_transition_animation");
        if (pref_drawer_transition_animation != null)
            pref_drawer_transition_animation.setOnPreferenceChangeListener(new ThemePreFragment$4(this, 2));

        pref_drawer_icon_label_color = (ColorPickerPreference) findPreference("pref_drawer_icon_label_color");
        pref_drawer_icon_label_color_auto_fit = (CheckBoxPreference) findPreference("pref_drawer_icon_label_color_auto_fit_by_bg");
        if (pref_drawer_icon_label_color_auto_fit != null) {
            pref_drawer_icon_label_color_auto_fit.setOnPreferenceChangeListener(new DrawerPreFragment$9(this, 1));
            // The starting state matches the checkbox: the colour picker is disabled while
            // auto-fit is checked. This assumes the colour row exists whenever the auto-fit row
            // does.
            getPrefDrawerIconLabelColor(DrawerPreFragment.this).setEnabled(!pref_drawer_icon_label_color_auto_fit.isChecked());
        }

        pref_drawer_icon_scale = findPreference("pref_drawer_icon_scale");
        if (pref_drawer_icon_scale != null) {
            // The stored scale is a fraction shown as a truncated percent; for example, 0.75
            // becomes 75%.
            int value = (int)(SettingData.getDrawerIconScale(mContext)*100);
            pref_drawer_icon_scale.setSummary(value + "%");
            pref_drawer_icon_scale.setOnPreferenceClickListener(new DrawerPreFragment$2(this, 1));
        }

        pref_drawer_text_size = findPreference("pref_drawer_text_size");
        if (pref_drawer_text_size != null) {
            // Text size is stored the same way, and the default 1.0 shows 100%.
            int value = (int)(PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getFloat("pref_drawer_text_size", 1.0f)*100);
            pref_drawer_text_size.setSummary(value + "%");
            pref_drawer_text_size.setOnPreferenceClickListener(new DrawerPreFragment$7(this, 1));
        }

        pref_drawer_group = findPreference("pref_drawer_group");
        if (pref_drawer_group != null) {
            pref_drawer_group.setOnPreferenceClickListener(new DrawerPreFragment$8(this, 1));
        }

        pref_drawer_background = (ColorPickerPreference) findPreference("pref_drawer_iconbg_color");

        pref_drawer_blur_wallpaper = (CheckBoxPreference) findPreference("pref_drawer_blur_wallpaper");
        if (pref_drawer_blur_wallpaper != null) {
            // The initial state mirrors the blur checkbox: both background rows are disabled while
            // blur is checked.
            if (pref_drawer_blur_wallpaper.isChecked()) {
                if (pref_drawer_background != null) pref_drawer_background.setEnabled(false);
                if (pref_iconbg_transparent != null) pref_iconbg_transparent.setEnabled(false);
            } else {
                if (pref_drawer_background != null) pref_drawer_background.setEnabled(true);
                if (pref_iconbg_transparent != null) pref_iconbg_transparent.setEnabled(true);
            }
            WallpaperInfo wi = WallpaperManager.getInstance(mContext).getWallpaperInfo();
            // With a live wallpaper set, the blur box is disabled and its summary becomes the tip;
            // the change listener is still attached below.
            if (wi != null) {
                pref_drawer_blur_wallpaper.setEnabled(false);
                pref_drawer_blur_wallpaper.setSummary(R.string.blur_wallpaper_bg_tip);
            }
            pref_drawer_blur_wallpaper.setOnPreferenceChangeListener(new DrawerPreFragment$15(this));
        }

        CheckBoxPreference pref_drawer_hide_menu = (CheckBoxPreference) findPreference("pref_drawer_hide_menu");
        CheckBoxPreference pref_drawer_menu_search_on_bottom = (CheckBoxPreference) findPreference("pref_drawer_menu_search_on_bottom");
        if (pref_drawer_hide_menu != null && pref_drawer_menu_search_on_bottom != null) {
            // Search-on-bottom starts enabled only when the stored hide-menu flag is false, the
            // same rule $16 applies on change.
            pref_drawer_menu_search_on_bottom.setEnabled(!PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getBoolean("pref_drawer_hide_menu", false));
            pref_drawer_hide_menu.setOnPreferenceChangeListener(new DrawerPreFragment$16(pref_drawer_hide_menu,
                    pref_drawer_menu_search_on_bottom));
        }

        // isCharge comes from the base class. When it is false, the folder, group, icon-scale and
        // hide-apps rows get the pro layout and SettingsActivity.setupPrimePreferenceClick, after
        // their own listeners were set above. pref_drawer_folders is used here without a null
        // check, so the XML must contain it.
        if (!isCharge) {
            pref_drawer_folders.setLayoutResource(R.layout.preference_layout_pro);
            SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_drawer_folders);

            if (pref_drawer_group != null) {
                pref_drawer_group.setLayoutResource(R.layout.preference_layout_pro);
                SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_drawer_group);
            }
            if (pref_drawer_icon_scale != null) {
                pref_drawer_icon_scale.setLayoutResource(R.layout.preference_layout_pro);
                SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_drawer_icon_scale);
            }
            if (pref_hide_apps != null) {
                pref_hide_apps.setLayoutResource(R.layout.preference_layout_pro);
                SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_hide_apps);
            }
        } else {
            // When charged, the transition row starts enabled only if SettingData does not report
            // vertical orientation; later orientation changes are handled in $9 mode 0.
            pref_drawer_transition_effect.setEnabled(!SettingData.getIsVerticalOrientation(getActivity()));
        }
        // The quick A-Z bar, grid and folder rows are used unguarded from here on, so they are
        // required in the XML.
        pref_drawer_enable_quick_A_Z_bar.setEnabled(true);
        // Summaries read rows then columns; for example, 5 rows and 4 columns show as "5 x 4".
        pref_drawer_grid_size.setSummary(mProfile.allAppsPortraitGridNumRows + " x " + mProfile.allAppsPortraitGridNumCols);
        pref_drawer_landscape_grid_size.setSummary(mProfile.allAppsLandscapeGridNumRows + " x "
                + mProfile.allAppsLandscapeGridNumCols);
        pref_drawer_folders.setSummary(R.string.pref_drawer_folder_summary);
    }
    /**
     * Opens the drawer icon-scale dialog only when the given preference is this fragment's
     * icon-scale row, and does nothing otherwise. The bar holds percent minus 50, so a stored 0.75
     * shows 75% at progress 25; applyIconScale turns it back by adding 50.
     */
    public static void showIconScaleDialog(DrawerPreFragment drawerPreFragment, Activity activity, Preference preference) {
        DialogBuilder builder = new DialogBuilder(activity,
                DialogThemeUtil.getTheme(activity));
        View layout = LayoutInflater.from(builder.params.context).inflate(R.layout.preference_seekbar_drawericonsize, null);
        SeekBar seekBar = (SeekBar) layout.findViewById(R.id.drawerIconSizeseekBar);
        TextView textView = (TextView) layout.findViewById(R.id.drawerIconSizetextView);
        if (preference == drawerPreFragment.pref_drawer_icon_scale) {
            int current = (int)(SettingData.getDrawerIconScale(activity)*100);
            textView.setText(current + "%");
            seekBar.setProgress(current - 50);
            seekBar.setOnSeekBarChangeListener(new DockPreFragment$4(textView, 1));
            builder.setTitle(R.string.pref_icon_scale_title);
            builder.setView(layout);
            builder.setPositiveButton(R.string.confirm, new DrawerIconScaleClickListener(drawerPreFragment, preference, activity,seekBar));
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
    }
    /**
     * Confirms the portrait grid: copies both picker values into mProfile, stores the row count
     * and, through PrefsUtil, the column count, and updates the summary. If either count exceeds
     * its stored default size, the drawer icon scale is shrunk to fit the new cells; otherwise it
     * is reset to 1.0. The dialog is dismissed last.
     */
    public static void applyPortraitGridSize(DrawerPreFragment drawerPreFragment, NumberPicker r, NumberPicker c, Context context, DialogInterface dialog) {
        int row = r.getValue();
        int column = c.getValue();
        // mProfile is updated before the icon check so the cell sizes below use the new counts.
        drawerPreFragment.mProfile.allAppsPortraitGridNumRows = r.getValue();
        drawerPreFragment.mProfile.allAppsPortraitGridNumCols = c.getValue();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_drawer_grid_row_size", r.getValue()).commit();
        PrefsUtil.putInt(context, c.getValue(), "pref_drawer_grid_cloumn_size");
        drawerPreFragment.pref_drawer_grid_size.setSummary(r.getValue() + " x " + c.getValue());
        int row_default_sive = SettingData.getDrawerDefaultSize(context, "pref_drawer_grid_row_sizepref_default_size");
        int column_default_sive = SettingData.getDrawerDefaultSize(context, "pref_drawer_grid_cloumn_sizepref_default_size");
        if (r.getValue() > row_default_sive || c.getValue() > column_default_sive) {
            // The first width comes from Utilities.resizeIconScale(context, 2); every later step
            // uses sIconTextureWidth times the current scale.
            int iconTextureWidth = (int) (Utilities.resizeIconScale(context, 2) * Utilities.sIconTextureWidth);
            float iconScale = SettingData.getDrawerIconScale(context);
            DeviceProfile profile = drawerPreFragment.mProfile;
            final int availableWidthPx = profile.availableWidthPx;
            float cellWidth = (availableWidthPx / (float) profile.allAppsPortraitGridNumCols);
            // Cell height leaves out the search bar height before dividing by the row count.
            float cellHeight = ((profile.availableHeightPx
                    - profile.searchBarHeightPx) / (float) profile.allAppsPortraitGridNumRows);
            // Shrinks the scale by 0.05 while it is still above 0.50 and the icon width exceeds
            // 80% of the cell width or 70% of the cell height. Example with cellWidth 180,
            // sIconTextureWidth 192 and enough height: scale 0.80 gives width 153 (ratio 0.85,
            // keep going), and about 0.75 gives 143 or 144 (ratio at most 0.80, stop).
            while (iconScale > 0.50f && (iconTextureWidth / cellWidth > 0.80f
                        || iconTextureWidth / cellHeight > 0.70f)) {
                iconScale -= 0.05f;
                iconTextureWidth = (int)(Utilities.sIconTextureWidth*iconScale);
            }
            // The fitted scale overwrites the stored drawer icon scale.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putFloat("pref_drawer_icon_scale", iconScale).commit();
        } else {
            // When the counts are within the defaults, the scale goes back to 1.0, discarding any
            // earlier manual setting.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putFloat("pref_drawer_icon_scale", 1.0f).commit();
        }
        dialog.dismiss();
    }

    /**
     * Confirms the landscape grid: copies both values into mProfile, commits them under the
     * landscape row and column keys and updates the summary. Unlike the portrait version, it
     * leaves the icon scale untouched.
     */
    public static void applyLandscapeGridSize(DrawerPreFragment drawerPreFragment, NumberPicker r, NumberPicker c, Activity activity, DialogInterface dialog) {
        int row = r.getValue();
        int column = c.getValue();
        drawerPreFragment.mProfile.allAppsLandscapeGridNumRows = r.getValue();
        drawerPreFragment.mProfile.allAppsLandscapeGridNumCols = c.getValue();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("pref_drawer_landscape_grid_row_size", r.getValue()).commit();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("pref_drawer_landscape_grid_cloumn_size", c.getValue()).commit();
        drawerPreFragment.pref_drawer_landscape_grid_size.setSummary(r.getValue() + " x " + c.getValue());
        dialog.dismiss();
    }

    /**
     * Stores the drawer icon scale only when the preference is the icon-scale row, but sets the
     * summary in either case. Progress 40 stores (40 + 50) / 100.0 = 0.9 and shows 90%.
     */
    public static void applyIconScale(DrawerPreFragment drawerPreFragment, Preference preference, Activity activity, SeekBar seekBar, DialogInterface dialog) {
        if (preference == drawerPreFragment.pref_drawer_icon_scale) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putFloat("pref_drawer_icon_scale", (float) ((seekBar.getProgress() + 50) / 100.0)).commit();
        }
        preference.setSummary(seekBar.getProgress() + 50 + "%");
        dialog.dismiss();
    }

    /**
     * Stores progress / 100 as the text-size fraction; for example, progress 120 stores 1.2 and
     * shows 120%.
     */
    public static void applyTextSize(DrawerPreFragment drawerPreFragment, Activity activity, SeekBar seekBar, DialogInterface dialog) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putFloat("pref_drawer_text_size", (float) (seekBar.getProgress() / 100.0)).commit();
        drawerPreFragment.pref_drawer_text_size.setSummary(seekBar.getProgress() + "%");
        dialog.dismiss();
    }

    /**
     * Stores the inverse of the progress as alpha. Progress 200 stores 55 and shows 200 * 100 /
     * 255 = 78% after integer division, the same figure onCreate derives from a stored 55.
     */
    public static void applyIconBgTransparent(DrawerPreFragment drawerPreFragment, Activity activity, SeekBar seekBar, DialogInterface dialog) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("pref_iconbg_transparent", 255 - seekBar.getProgress()).commit();
        drawerPreFragment.pref_iconbg_transparent.setSummary(seekBar.getProgress() * 100 / 255 +"%");
        dialog.dismiss();
    }

    /**
     * These static accessors let the numbered listener classes reach the private row fields; each
     * returns null when onCreate did not find the row.
     */
    public static Preference getPrefIconBgTransparent(DrawerPreFragment drawerPreFragment) {
        return drawerPreFragment.pref_iconbg_transparent;
    }

    public static IconListPreference getPrefDrawerTransitionEffect(DrawerPreFragment drawerPreFragment) {
        return drawerPreFragment.pref_drawer_transition_effect;
    }

    public static ColorPickerPreference getPrefDrawerIconLabelColor(DrawerPreFragment drawerPreFragment) {
        return drawerPreFragment.pref_drawer_icon_label_color;
    }

    public static CheckBoxPreference getPrefDrawerIconLabelColorAutoFit(DrawerPreFragment drawerPreFragment) {
        return drawerPreFragment.pref_drawer_icon_label_color_auto_fit;
    }

    public static Preference getPrefDrawerIconScale(DrawerPreFragment drawerPreFragment) {
        return drawerPreFragment.pref_drawer_icon_scale;
    }

    public static ColorPickerPreference getPrefDrawerBackground(DrawerPreFragment drawerPreFragment) {
        return drawerPreFragment.pref_drawer_background;
    }

    public static CheckBoxPreference getPrefDrawerBlurWallpaper(DrawerPreFragment drawerPreFragment) {
        return drawerPreFragment.pref_drawer_blur_wallpaper;
    }
}
