package com.mi.launcher;

import android.content.ComponentName;

/** Picks the items (in their folder, if any) whose component matches, for bulk updates or removal. */
public interface LauncherModel$ItemInfoFilter {
    boolean filterItem(FolderInfo parent, ItemInfo info, ComponentName cn);
}
