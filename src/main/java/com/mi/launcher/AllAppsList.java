package com.mi.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps of the app drawer, with the apps added, removed and changed since the last time the
 * model told its callbacks about them.
 */
public class AllAppsList {
    public static final int DEFAULT_APPLICATIONS_NUMBER = 42;

    /** Every app. */
    public ArrayList<AppInfo> data = new ArrayList<AppInfo>(DEFAULT_APPLICATIONS_NUMBER);
    /** Apps added since the last notify. */
    public ArrayList<AppInfo> added = new ArrayList<AppInfo>(DEFAULT_APPLICATIONS_NUMBER);
    /** Apps removed since the last notify. */
    public ArrayList<AppInfo> removed = new ArrayList<AppInfo>();
    /** Apps changed since the last notify. */
    public ArrayList<AppInfo> modified = new ArrayList<AppInfo>();

    private final IconCache mIconCache;

    public AllAppsList(IconCache iconCache) {
        mIconCache = iconCache;
    }

    /** Adds the app unless an app of the same activity is held already. */
    public void add(AppInfo info) {
        if (findActivity(data, info.componentName)) {
            return;
        }
        data.add(info);
        added.add(info);
    }

    public void clear() {
        data.clear();
        added.clear();
        removed.clear();
        modified.clear();
    }

    public int size() {
        return data.size();
    }

    public AppInfo get(int index) {
        return data.get(index);
    }

    /** Adds every launchable activity of the package. */
    public void addPackage(Context context, String packageName) {
        final List<ResolveInfo> matches = findActivitiesForPackage(context, packageName);
        for (ResolveInfo info : matches) {
            add(new AppInfo(info, mIconCache));
        }
    }

    /** Removes every app of the package. */
    public void removePackage(String packageName) {
        final List<AppInfo> data = this.data;
        for (int i = data.size() - 1; i >= 0; i--) {
            AppInfo info = data.get(i);
            if (packageName.equals(info.componentName.getPackageName())) {
                removed.add(info);
                data.remove(i);
            }
        }
        mIconCache.remove(packageName, null);
    }

    /**
     * Brings the package's apps up to date: activities gone are removed, the others get their
     * title and icon again, and new ones are added. A package with no launchable activity left
     * is removed whole.
     */
    public void updatePackage(Context context, String packageName) {
        final List<ResolveInfo> matches = findActivitiesForPackage(context, packageName);
        if (matches.size() > 0) {
            for (int i = data.size() - 1; i >= 0; i--) {
                final AppInfo applicationInfo = data.get(i);
                final ComponentName component = applicationInfo.intent.getComponent();
                if (packageName.equals(component.getPackageName())) {
                    if (!findActivity(matches, component)) {
                        removed.add(applicationInfo);
                        mIconCache.remove(component, applicationInfo.user);
                        data.remove(i);
                    }
                }
            }
            for (ResolveInfo info : matches) {
                ComponentName cn = new ComponentName(info.activityInfo.applicationInfo.packageName,
                        info.activityInfo.name);
                AppInfo applicationInfo = findApplicationInfoLocked(cn);
                if (applicationInfo == null) {
                    add(new AppInfo(info, mIconCache));
                } else {
                    mIconCache.remove(cn, applicationInfo.user);
                    mIconCache.getTitleAndIcon(applicationInfo, info);
                    modified.add(applicationInfo);
                }
            }
        } else {
            removePackage(packageName);
        }
    }

    /** The MAIN/LAUNCHER activities of the package. */
    public static List<ResolveInfo> findActivitiesForPackage(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setPackage(packageName);
        final List<ResolveInfo> apps = packageManager.queryIntentActivities(mainIntent, 0);
        return apps != null ? apps : new ArrayList<ResolveInfo>();
    }

    private static boolean findActivity(List<ResolveInfo> apps, ComponentName component) {
        final String className = component.getClassName();
        for (ResolveInfo info : apps) {
            if (info.activityInfo.name.equals(className)
                    && info.activityInfo.packageName.equals(component.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    private static boolean findActivity(ArrayList<AppInfo> apps, ComponentName component) {
        for (AppInfo info : apps) {
            if (info.componentName.equals(component)) {
                return true;
            }
        }
        return false;
    }

    private AppInfo findApplicationInfoLocked(ComponentName component) {
        for (AppInfo info : data) {
            if (component.equals(info.componentName)) {
                return info;
            }
        }
        return null;
    }
}
