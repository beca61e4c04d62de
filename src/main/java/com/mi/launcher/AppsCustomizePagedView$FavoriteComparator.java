/*
 * Sorts apps by their index in cnList, higher index first, so apps missing from the list (index
 * -1) come last. Ties, including two absent apps, fall back to LauncherModel's app-name
 * comparator. For example, with the list [A, B], B sorts before A and both before any app not in
 * the list.
 */
package com.mi.launcher;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.Comparator;

final class AppsCustomizePagedView$FavoriteComparator
        implements Comparator<AppInfo>
{
    /**
     * Must be set before any comparison, since compare reads it without a null check.
     */
    ArrayList<ComponentName> cnList;

    public final int compare(AppInfo appInfo, AppInfo appInfo2) {
        final ArrayList<ComponentName> list = this.cnList;

        int pkgIndex1 = list.indexOf(appInfo.componentName);
        int pkgIndex2 = list.indexOf(appInfo2.componentName);

        if (pkgIndex1 > pkgIndex2)
            return -1;
        if (pkgIndex1 < pkgIndex2)
            return 1;

        final Comparator<AppInfo> localeComparatorAppName = LauncherModel.getAppNameComparator();
        return localeComparatorAppName.compare(appInfo, appInfo2);
    }
}
