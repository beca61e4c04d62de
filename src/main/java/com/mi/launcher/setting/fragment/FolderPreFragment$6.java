/*
 * Reacts to a new folder style by setting the folder label colour and enabling only the folder
 * options that style allows.
 */
package com.mi.launcher.setting.fragment;

import android.graphics.Color;
import android.preference.Preference;
import android.text.TextUtils;

import com.mi.launcher.setting.data.SettingData;

final class FolderPreFragment$6 implements Preference.OnPreferenceChangeListener
{
    final Preference folderTransitionPref;
    final Preference maxFolderGridSizePref;
    final FolderPreFragment owner;

    public FolderPreFragment$6(FolderPreFragment owner, Preference folderTransitionPref, Preference maxFolderGridSizePref) { this.owner = owner;
        this.folderTransitionPref = folderTransitionPref;
        this.maxFolderGridSizePref = maxFolderGridSizePref; }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {

        // Native style uses black labels and leaves transition animation, grid size and background
        // colour all editable.
        if (TextUtils.equals((CharSequence)newValue, "android_native_style"))
        {
            SettingData.setFolderIconLabelColor(owner.mContext, Color.BLACK);
            folderTransitionPref.setEnabled(true);
            maxFolderGridSizePref.setEnabled(true);
            FolderPreFragment.getFolderBackgroundColorPref(owner).setEnabled(true);

        } else if (TextUtils.equals((CharSequence)newValue, "mi_style")) {
            // mi_style and emui_style behave identically: white labels and all three options
            // disabled.
            SettingData.setFolderIconLabelColor(owner.mContext, Color.WHITE);
            folderTransitionPref.setEnabled(false);
            FolderPreFragment.getFolderBackgroundColorPref(owner).setEnabled(false);
            maxFolderGridSizePref.setEnabled(false);

        } else if (TextUtils.equals((CharSequence)newValue, "emui_style")) {
            SettingData.setFolderIconLabelColor(owner.mContext, Color.WHITE);
            folderTransitionPref.setEnabled(false);
            FolderPreFragment.getFolderBackgroundColorPref(owner).setEnabled(false);
            maxFolderGridSizePref.setEnabled(false);

        } else {
            // Any other style keeps only grid size editable and leaves the stored label colour
            // untouched.
            folderTransitionPref.setEnabled(false);
            maxFolderGridSizePref.setEnabled(true);
            FolderPreFragment.getFolderBackgroundColorPref(owner).setEnabled(false);
        }

        // Always accepts, so the chosen style is stored.
        return true;
    }
}
