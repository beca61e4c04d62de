package com.mi.launcher.mode;

import com.mi.launcher.ItemInfo;
import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.FolderInfo;
import com.mi.launcher.util.LongArrayMap;

import java.util.ArrayList;

/**
 * What the model loaded from the launcher database: the items on the home screens and in the
 * dock, the widgets, every item by id, and the order of the home screen pages. Touched only on
 * the model's worker thread, or under its own lock.
 */
public class BgDataModel {
    /** Every item by its database id. */
    public final LongArrayMap<ItemInfo> itemsIdMap = new LongArrayMap<ItemInfo>();
    /** Apps and shortcuts placed on a home screen or in the dock (not those in folders). */
    public final ArrayList<ItemInfo> workspaceItems = new ArrayList<ItemInfo>();
    /** Widgets on the home screens. */
    public final ArrayList<LauncherAppWidgetInfo> appWidgets = new ArrayList<LauncherAppWidgetInfo>();
    /** The ids of the home screen pages, in order. */
    public final ArrayList<Long> workspaceScreens = new ArrayList<Long>();
    /** The folders on the home screens and in the dock, by id. */
    public final LongArrayMap<FolderInfo> folders = new LongArrayMap<FolderInfo>();
    /** The app drawer's folders by id. */
    public final LongArrayMap<FolderInfo> sAppsFolders = new LongArrayMap<FolderInfo>();

    public synchronized void clear() {
        itemsIdMap.clear();
        workspaceItems.clear();
        appWidgets.clear();
        workspaceScreens.clear();
        folders.clear();
        sAppsFolders.clear();
    }
}
