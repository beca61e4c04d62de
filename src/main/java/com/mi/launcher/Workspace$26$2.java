/*
 * Preference change listener that applies a new folder expand background color. When the folder
 * icon has an expand layout, it sets the color there and saves it under a per-folder key for the
 * current theme. It then posts a task built from the folder_expand_pref editor and a folder_bg
 * key. The change is always accepted, even when nothing is applied.
 */
package com.mi.launcher;

import android.content.SharedPreferences;
import android.preference.Preference;

import com.mi.launcher.setting.data.SettingData;

import unnamed.MultiTaskRunnable2;
import unnamed.PreferenceStore;

final class Workspace$26$2 implements Preference.OnPreferenceChangeListener {
    final FolderIcon folderIcon;
    final WorkspaceActionListener listener;

    public Workspace$26$2(WorkspaceActionListener listener, FolderIcon folderIcon) {
        this.listener = listener;
        this.folderIcon = folderIcon;
    }

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        Workspace workspace = this.listener.workspace;
        // The new value must be an Integer, or the cast throws ClassCastException.
        int color = ((Integer) newValue).intValue();
        FolderIcon folderIcon = this.folderIcon;
        FolderExpandLayout expandLayout = folderIcon.getExpandLayout();
        if (expandLayout != null) {
            expandLayout.setCustomColor(color);
            Launcher launcher = workspace.mLauncher;
            int folderId = (int) folderIcon.mFolder.mInfo.id;
            String themeFilePath = SettingData.THEME_FILE_PATH;
            // The key uses the folder's info id; folder id 12 gives folder_expand_bg_color_12.
            PreferenceStore.getInstance(launcher).putInt(color, PreferenceStore.getThemeName(launcher), "folder_expand_bg_color_" + folderId);
            Launcher launcher2 = workspace.mLauncher;
            ItemInfo itemInfo = folderIcon.mInfo;
            PreferenceStore store = PreferenceStore.getInstance(launcher2);
            // This key uses the icon's info id, not the folder's info id used above.
            String key = "folder_bg_" + itemInfo.id;
            SharedPreferences.Editor editor = store.getEditor("folder_expand_pref");
            // Sets the use count for folder_expand_pref to 0 before the task is posted on the
            // store's handler.
            store.editorUseCounts.put("folder_expand_pref", 0);
            store.handler.post(new MultiTaskRunnable2(5, editor, key));
        }
        return true;
    }
}
