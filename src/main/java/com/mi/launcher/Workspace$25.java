/*
 * Item filter that sorts items whose component is in componentNames into two removal collections.
 * Items in user folders are grouped per folder in folderAppsToRemove. For other items, the view
 * found in children under the item info is added to childrenToRemove. A match returns true and
 * anything else returns false.
 */
package com.mi.launcher;

import android.content.ComponentName;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.StringUtils2;

final class Workspace$25 implements LauncherModel$ItemInfoFilter {
    final HashMap children;
    final ArrayList childrenToRemove;
    final HashSet componentNames;
    final HashMap folderAppsToRemove;

    public Workspace$25(HashSet componentNames, HashMap folderAppsToRemove, ArrayList childrenToRemove, HashMap children) {
        this.componentNames = componentNames;
        this.folderAppsToRemove = folderAppsToRemove;
        this.childrenToRemove = childrenToRemove;
        this.children = children;
    }

    @Override // com.mi.launcher.LauncherModel$ItemInfoFilter
    public final boolean filterItem(FolderInfo folderInfo, ItemInfo itemInfo, ComponentName componentName) {
        boolean isUserFolder = StringUtils2.isUserFolder(folderInfo);
        if (isUserFolder) {
            if (componentNames.contains(componentName)) {
                ArrayList folderApps;
                // The folder's list is created on its first match, so later matches in the same
                // folder are appended to that list.
                if (folderAppsToRemove.containsKey(folderInfo)) {
                    folderApps = (ArrayList) folderAppsToRemove.get(folderInfo);
                } else {
                    folderApps = new ArrayList();
                    folderAppsToRemove.put(folderInfo, folderApps);
                }
                folderApps.add((ShortcutInfo) itemInfo);
                return true;
            }
        } else if (componentNames.contains(componentName)) {
            // If children has no entry for the item, HashMap.get returns null and null is added.
            this.childrenToRemove.add((View) this.children.get(itemInfo));
            return true;
        }
        return false;
    }
}
