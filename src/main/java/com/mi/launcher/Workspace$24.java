package com.mi.launcher;

import android.content.ComponentName;

import java.util.HashSet;

final class Workspace$24 implements LauncherModel$ItemInfoFilter {
    final HashSet val$cns;
    final HashSet val$packageNames;

    public Workspace$24(HashSet hashSet, HashSet hashSet2) {
        this.val$packageNames = hashSet;
        this.val$cns = hashSet2;
    }

    @Override // com.mi.launcher.LauncherModel$ItemInfoFilter
    public final boolean filterItem(FolderInfo folderInfo, ItemInfo itemInfo, ComponentName componentName) {
        // Matches by package name only. Each matching component is added to the output set as a
        // side effect of filtering.
        if (this.val$packageNames.contains(componentName.getPackageName())) {
            this.val$cns.add(componentName);
            return true;
        }
        return false;
    }
}
