/*
 * Holds one launcher folder's state: its app shortcuts, display flags such as expand mode and
 * style, and the listeners told when shortcuts are added or removed. Static helpers read and edit
 * per-folder flags stored as ":id;" tokens joined in default shared-preference strings.
 */
package com.mi.launcher;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.mi.launcher.setting.data.SettingData;

import java.util.ArrayList;

public final class FolderInfo extends ItemInfo {
    public int mFolderIconColor;
    public Bitmap bitmapIcon;
    public boolean customIcon;
    boolean isMakefolder;
    boolean isMostusefolder;
    boolean opened;
    public boolean expandFolder;
    public int expandStyle;
    final ArrayList<ShortcutInfo> contents;
    final ArrayList<FolderListener> listeners;


    /**
     * A new folder starts with isMakefolder true, expansion off, style 0, empty lists and itemType
     * 2.
     */
    public FolderInfo() {
        this.isMakefolder = true;
        this.isMostusefolder = false;
        this.expandFolder = false;
        this.expandStyle = 0;
        this.contents = new ArrayList<ShortcutInfo>();
        this.listeners = new ArrayList<FolderListener>();
        this.mFolderIconColor = 0;
        this.itemType = 2;
    }

    /**
     * Returns true when the folder's token is absent, the reverse of the most-used check. With
     * keys ":5;:12;", id 5 gives false and id 1 gives true, because the delimiters stop ":1;" from
     * matching ":12;".
     */
    public static boolean getIsMakeFolderId(Context context, long folderId) {
        String themeFilePath = SettingData.THEME_FILE_PATH;
        String keys = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_make_cover_key", "");
        return !keys.contains(":" + folderId + ";");
    }

    /**
     * True only when the ":id;" token is present; the empty default means no folder is marked.
     */
    public static boolean getIsMostUseFolderId(Context context, long folderId) {
        String themeFilePath = SettingData.THEME_FILE_PATH;
        String keys = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_mostuse_key", "");
        return keys.contains(":" + folderId + ";");
    }

    /**
     * String.replace removes every copy of the token, and the string is written back through
     * SettingData only when the token was found.
     */
    public static void removeMakeCoverKey(Context context, long folderId) {
        String themeFilePath = SettingData.THEME_FILE_PATH;
        String keys = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_make_cover_key", "");
        String closeKey = ":" + folderId + ";";
        if (keys.contains(closeKey)) {
            keys = keys.replace(closeKey, "");
            SettingData.setFolderMakeCoverKey(context, keys);
        }
    }

    @Override
    public final void unbind() {
        // Only the listeners are dropped; contents are kept.
        this.listeners.clear();
    }

    public final void addListener(final FolderListener fl) {
        this.listeners.add(fl);
    }

    /**
     * Every listener receives onAdd before any listener receives onItemsChanged.
     */
    public final void add(final ShortcutInfo item) {
        this.contents.add(item);
        for (int i = 0; i < this.listeners.size(); ++i) {
            this.listeners.get(i).onAdd(item);
        }
        for (int j = 0; j < this.listeners.size(); ++j) {
            this.listeners.get(j).onItemsChanged();
        }
    }

    public final void remove(final ShortcutInfo item) {
        // Removes the first equal item. Folder.isFirst is set and listeners are notified even when
        // the item was not in the list.
        this.contents.remove(item);
        Folder.isFirst = true;
        for (int i = 0; i < this.listeners.size(); ++i) {
            this.listeners.get(i).onRemove(item);
        }
        for (int j = 0; j < this.listeners.size(); ++j) {
            this.listeners.get(j).onItemsChanged();
        }
    }

    @Override
    public final String toString() {
        return "FolderInfo(id=" + this.id + " type=" + this.itemType + " container=" + this.container + " screen=" + this.screenId + " cellX=" + this.cellX + " cellY=" + this.cellY + " spanX=" + this.spanX + " spanY=" + this.spanY + " dropPos=" + this.dropPos + ")";
    }

    @Override
    public final void onAddToDatabase(final ContentValues contentValues) {
        super.onAddToDatabase(contentValues);
        // Stores the title alongside the base fields, so title must be non-null here.
        contentValues.put("title", this.title.toString());
    }

    interface FolderListener {
        void onAdd(ShortcutInfo item);

        void onItemsChanged();

        void onRemove(ShortcutInfo item);

        void onTitleChanged(String s);
    }
}
