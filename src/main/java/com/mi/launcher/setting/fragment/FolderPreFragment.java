/*
 * Builds the folder settings screen from XML, shows current values as summaries and attaches
 * listeners that open dialogs or react to style changes. Static helpers let those listener classes
 * read private preference fields, flip the setCustom flag and persist dialog results. Each save
 * writes to default SharedPreferences and refreshes a summary before dismissing the dialog. A
 * custom preview image arrives through onActivityResult with request code 2, is cut to a round
 * bitmap and written to two files. The list is then moved to the custom entry and setCustom is
 * set. Folder style decides which options stay enabled, both at creation and on change through
 * FolderPreFragment$6.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import com.android.colorpicker.ColorPickerPreference;
import com.mi.launcher.Launcher;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.sub.IconListPreference;
import com.mi.launcher.setting.sub.IconListPreference2;
import com.mi.launcher.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;

public class FolderPreFragment extends SettingPreFragment
{
    /**
     * Picker type passed to FolderPreFragment$1 for the rows/columns dialog.
     */
    public static final int gridPickerType = 0;

    private ColorPickerPreference pref_folder_background_color;
    private Preference pref_folder_icon_scale;
    private Preference pref_folder_text_size;
    private Preference pref_max_folder_grid_size;
    private IconListPreference2 pref_key_folder_preview_background;
    /**
     * True once a custom preview image has been saved; FolderPreFragment$2 skips reopening the
     * picker while it is set and clears it when another background is chosen.
     */
    private boolean setCustom = false;

    public static void saveFolderTextSize(FolderPreFragment preference, Activity activity, SeekBar seekBar, DialogInterface dialog)
    {
        // Progress is a percentage, so 85 stores 0.85 and shows "85%".
        float f = (float)((double)seekBar.getProgress() / 100D);
        // commit() writes synchronously, so the value is stored before the dialog closes.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putFloat("pref_folder_text_size", f).commit();
        preference.pref_folder_text_size.setSummary((new StringBuilder()).append(seekBar.getProgress()).append("%").toString());
        dialog.dismiss();
    }

    public static void saveFolderGridSize(FolderPreFragment preference, NumberPicker picker1, NumberPicker picker2, Activity activity, DialogInterface dialog) {
        picker1.getValue();
        picker2.getValue();
        // The in-memory profile is updated first, then each dimension is saved under its own key;
        // rows 4 and columns 3 give the summary "4 x 3".
        preference.mProfile.folderNumRows = picker1.getValue();
        preference.mProfile.folderNumColumns = picker2.getValue();
        int value = picker1.getValue();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pref_max_folder_grid_row_size", value).commit();
        int value2 = picker2.getValue();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pref_max_folder_grid_column_size", value2).commit();
        preference.pref_max_folder_grid_size.setSummary((new StringBuilder()).append(preference.mProfile.folderNumRows).append(" x ").append(preference.mProfile.folderNumColumns).toString());
        dialog.dismiss();
    }

    public static ColorPickerPreference getFolderBackgroundColorPref(FolderPreFragment fragment)
    {
        return fragment.pref_folder_background_color;
    }

    public static Preference getFolderIconScalePref(FolderPreFragment fragment)
    {
        return fragment.pref_folder_icon_scale;
    }

    public static IconListPreference2 getFolderPreviewBackgroundPref(FolderPreFragment fragment)
    {
        return fragment.pref_key_folder_preview_background;
    }

    public static boolean isSetCustom(FolderPreFragment fragment)
    {
        return fragment.setCustom;
    }

    public static void clearSetCustom(FolderPreFragment fragment)
    {
        fragment.setCustom = false;
    }

    private void saveTOroundBitMap(Uri imageCaptureUri, Bitmap bitmap)
    {
        // A bitmap handed in directly wins, and the URI is decoded only when none was supplied. A
        // failed open or decode is logged and leaves bitmap null, so nothing is saved.
        if (bitmap == null && imageCaptureUri != null)
            try (InputStream in = getActivity().getContentResolver().openInputStream(imageCaptureUri))
            {
                bitmap = BitmapFactory.decodeStream(in);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        if (bitmap != null)
        {
            Bitmap bitmap2 = UIUtil.toRoundBitmap(bitmap);
            try
            {
                // The same round image goes to both wallpaper folders as temp.png; if either write
                // throws, the list value and setCustom are left unchanged.
                UIUtil.saveBitmapToFile(bitmap2, UIUtil.getWallpaperFile() + "/temp.png");
                UIUtil.saveBitmapToFile(bitmap2, UIUtil.getOldWallpaperFile() + "/temp.png");
                pref_key_folder_preview_background.setValueIndex();
                setCustom = true;
            }
            catch (IOException ex)
            {
                ex.printStackTrace();
            }

            // The source bitmap is recycled whether or not saving succeeded.
            if (!bitmap.isRecycled())
            {
                bitmap.recycle();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2 with RESULT_OK and a non-null intent is handled; the "data" extra is
        // passed on when it is a Bitmap, along with the URI, and any exception is ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 2)
        {
            Uri uri = data.getData();
            try
            {
                Object extra = data.getExtras() != null ? data.getExtras().get("data") : null;
                saveTOroundBitMap(uri, extra instanceof Bitmap ? (Bitmap)extra : null);
            }
            catch (Exception ex)
            {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_folder);
        pref_max_folder_grid_size = findPreference("pref_max_folder_grid_size");

        if(pref_max_folder_grid_size != null) {
            pref_max_folder_grid_size.setOnPreferenceClickListener(new FolderPreFragment$1(this, gridPickerType));
        }

        findPreference("pref_folder_mult_add");

        pref_folder_background_color = ((ColorPickerPreference)findPreference("pref_folder_background_color"));
        ColorPickerPreference pref_folder_icon_label_color = (ColorPickerPreference)findPreference("pref_folder_icon_label_color");
        pref_key_folder_preview_background = (IconListPreference2)findPreference("pref_key_folder_preview_background");

        if (pref_key_folder_preview_background != null)
        {
            Context activity = mContext;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);

            BitmapDrawable backgroundIconBelow = Launcher.sBackgroundIconBelow;

            // Defaults to "line"; only the "clip" preview style disables the background list.
            String folder_preview_style = sharedPreferences.getString("pref_key_folder_preview_style", "line");

            if (folder_preview_style.equals("clip")) {
                pref_key_folder_preview_background.setEnabled(false);
            }

            // Branch 0 of FolderPreFragment$2 handles the custom-image entry for this list.
            pref_key_folder_preview_background.setOnPreferenceChangeListener(new FolderPreFragment$2(0, this));
        }

        IconListPreference folder_preview_style = (IconListPreference)findPreference("pref_key_folder_preview_style");
        if(folder_preview_style != null) {
            // ThemePreFragment$4 in mode 4 handles preview-style changes.
            folder_preview_style.setOnPreferenceChangeListener(new ThemePreFragment$4 (this, 4));
        }

        pref_folder_icon_scale = findPreference("pref_folder_icon_scale");
        if (pref_folder_icon_scale != null)
        {
            // Stored scale shown as a truncated percentage, so 0.9 becomes "90%".
            int folderIconScalePercent = (int)(SettingData.getFolderIconScale(mContext) * 100.0f);
            pref_folder_icon_scale.setSummary((new StringBuilder()).append(folderIconScalePercent).append("%").toString());
            pref_folder_icon_scale.setOnPreferenceClickListener(new DrawerPreFragment$1 (this, 1));
        }

        pref_folder_text_size = findPreference("pref_folder_text_size");
        if (pref_folder_text_size != null)
        {
            int textSizePercent = (int)(SettingData.getFolderTextSize(mContext) * 100.0f);
            pref_folder_text_size.setSummary((new StringBuilder()).append(textSizePercent).append("%").toString());

            // Same click class as the grid picker but type 1, which opens the text-size seek bar.
            pref_folder_text_size.setOnPreferenceClickListener(new FolderPreFragment$1(this, 1));
        }

        Preference pref_folder_open_close_animation = findPreference("pref_folder_transition_animation");

        // Looks up the same grid-size preference again by key.
        Preference preference2 = findPreference("pref_max_folder_grid_size");

        IconListPreference preference3 = (IconListPreference)findPreference("pref_folder_style");

        if(preference3 != null) {
            preference3.setOnPreferenceChangeListener(new FolderPreFragment$6(this, pref_folder_open_close_animation, preference2));


            // These three checks run in order and are not exclusive, so if more than one style
            // test holds, the last matching block decides the enabled states. Each sets label
            // colour -1, the ARGB int for opaque white.
            if (SettingData.isFolderGalaxyStyle(mContext))
            {
                SettingData.setFolderIconLabelColor(mContext, -1);
                pref_folder_open_close_animation.setEnabled(false);
                // Galaxy style still allows changing the grid size, unlike the mi and emui styles.
                preference2.setEnabled(true);
                pref_folder_background_color.setEnabled(false);
            }
            if (SettingData.isFolderMiStyle(mContext))
            {
                SettingData.setFolderIconLabelColor(mContext, -1);
                pref_folder_open_close_animation.setEnabled(false);
                preference2.setEnabled(false);
                pref_folder_background_color.setEnabled(false);
            }
            if (SettingData.isFolderEmuiStyle(mContext))
            {
                SettingData.setFolderIconLabelColor(mContext, -1);
                pref_folder_open_close_animation.setEnabled(false);
                preference2.setEnabled(false);
                pref_folder_background_color.setEnabled(false);
            }
        }


    }
}
