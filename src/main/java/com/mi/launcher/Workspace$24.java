/*
 * Item filter that matches any item whose component belongs to one of the given package names. As
 * a side effect, it records each matched component in the shared componentNames set.
 */
package com.mi.launcher;

import android.content.ComponentName;

import java.util.HashSet;

final class Workspace$24 implements LauncherModel$ItemInfoFilter {
    final HashSet componentNames;
    final HashSet packageNames;

    public Workspace$24(HashSet packageNames, HashSet componentNames) {
        this.packageNames = packageNames;
        this.componentNames = componentNames;
    }

    @Override // com.mi.launcher.LauncherModel$ItemInfoFilter
    public final boolean filterItem(FolderInfo folderInfo, ItemInfo itemInfo, ComponentName componentName) {
        if (this.packageNames.contains(componentName.getPackageName())) {
            // The set is a HashSet, so a component matched more than once is stored only once.
            this.componentNames.add(componentName);
            return true;
        }
        return false;
    }
}
