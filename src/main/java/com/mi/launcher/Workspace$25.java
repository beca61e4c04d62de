package com.mi.launcher;

import android.content.ComponentName;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.StringUtils2;

final class Workspace$25 implements LauncherModel$ItemInfoFilter {
    final HashMap val$children;
    final ArrayList val$childrenToRemove;
    final HashSet val$componentNames;
    final HashMap val$folderAppsToRemove;

    public Workspace$25(HashSet hashSet, HashMap hashMap, ArrayList arrayList, HashMap hashMap2) {
        this.val$componentNames = hashSet;
        this.val$folderAppsToRemove = hashMap;
        this.val$childrenToRemove = arrayList;
        this.val$children = hashMap2;
    }

    @Override // com.mi.launcher.LauncherModel$ItemInfoFilter
    public final boolean filterItem(FolderInfo folderInfo, ItemInfo itemInfo, ComponentName componentName) {
        // Matches inside user folders are grouped per folder; other matches are mapped to their
        // view through children and go into childrenToRemove.
        boolean isUserFolder = StringUtils2.isUserFolder(folderInfo);
        HashSet hashSet = this.val$componentNames;
        if (isUserFolder) {
            if (hashSet.contains(componentName)) {
                HashMap hashMap = this.val$folderAppsToRemove;
                ArrayList arrayList;
                // The folder's list is created on its first match, so each folder is a single key
                // holding all of its matches.
                if (hashMap.containsKey(folderInfo)) {
                    arrayList = (ArrayList) hashMap.get(folderInfo);
                } else {
                    arrayList = new ArrayList();
                    hashMap.put(folderInfo, arrayList);
                }
                // The cast requires a matched folder item to be a ShortcutInfo.
                arrayList.add((ShortcutInfo) itemInfo);
                return true;
            }
        } else if (hashSet.contains(componentName)) {
            this.val$childrenToRemove.add((View) this.val$children.get(itemInfo));
            return true;
        }
        return false;
    }
}
