package com.mi.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import com.mi.launcher.compat.LauncherActivityInfoCompat;
import com.mi.launcher.compat.UserHandleCompat;

/**
 * An app of the app drawer: one launchable activity of an installed package.
 */
public class AppInfo extends ItemInfo {
    /** Flag: the app is not a system app, so the user can uninstall it. */
    public static final int DOWNLOADED_FLAG = 1;
    /** Flag: the app is an updated system app. */
    public static final int UPDATED_SYSTEM_APP_FLAG = 2;

    /** The intent that starts the app. */
    public Intent intent;
    public Bitmap iconBitmap;
    public boolean usingLowResIcon;
    public ComponentName componentName;
    public long firstInstallTime;
    public long lastUpdateTime;
    public int flags = 0;
    /** The gesture an app chosen in the gesture settings is bound to, -1 when none. */
    public int guestureTag = -1;
    /** Set on the built-in entries of the edit mode lists (folders, launcher actions). */
    public int specialTag;

    public AppInfo() {
        itemType = 1;
    }

    public AppInfo(AppInfo info) {
        super(info);
        componentName = info.componentName;
        title = info.title == null ? null : info.title.toString();
        intent = info.intent == null ? null : new Intent(info.intent);
        flags = info.flags;
        firstInstallTime = info.firstInstallTime;
        lastUpdateTime = info.lastUpdateTime;
        iconBitmap = info.iconBitmap;
        usingLowResIcon = info.usingLowResIcon;
        guestureTag = info.guestureTag;
        specialTag = info.specialTag;
    }

    /** The app whose launcher activity the package manager resolved. */
    public AppInfo(ResolveInfo info, IconCache iconCache) {
        this();
        String packageName = info.activityInfo.applicationInfo.packageName;
        componentName = new ComponentName(packageName, info.activityInfo.name);
        container = NO_ID;
        setActivity(componentName,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        itemType = 0;
        flags = initFlags(info.activityInfo.applicationInfo);
        if (iconCache != null) {
            PackageInfo pi = iconCache.getPackageInfo(packageName);
            if (pi != null) {
                firstInstallTime = pi.firstInstallTime;
                lastUpdateTime = pi.lastUpdateTime;
            }
            iconCache.getTitleAndIcon(this, info);
        }
    }

    /** The app of a launcher activity of the given user. */
    public AppInfo(Context context, LauncherActivityInfoCompat info, UserHandleCompat user,
            IconCache iconCache) {
        this();
        componentName = info.getComponentName();
        container = NO_ID;
        flags = initFlags(info.getApplicationInfo());
        firstInstallTime = info.getFirstInstallTime();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    componentName.getPackageName(), 0);
            lastUpdateTime = pi.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            lastUpdateTime = firstInstallTime;
        }
        this.user = user;
        intent = makeLaunchIntent(componentName);
        itemType = 0;
        if (iconCache != null) {
            iconCache.getTitleAndIcon(this, info, true);
        }
    }

    static int initFlags(ApplicationInfo appInfo) {
        int appFlags = appInfo.flags;
        int result = 0;
        if ((appFlags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            result |= DOWNLOADED_FLAG;
            if ((appFlags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                result |= UPDATED_SYSTEM_APP_FLAG;
            }
        }
        return result;
    }

    /** The MAIN/LAUNCHER intent that starts the activity in a new task. */
    public static Intent makeLaunchIntent(ComponentName cn) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    final void setActivity(ComponentName className, int launchFlags) {
        intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(className);
        intent.setFlags(launchFlags);
        itemType = 0;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    public ShortcutInfo makeShortcut() {
        return new ShortcutInfo(this);
    }

    public String getPackageName() {
        return componentName == null ? null : componentName.getPackageName();
    }

    @Override
    public String toString() {
        return "ApplicationInfo(title=" + title + " id=" + id + " type=" + itemType + " container="
                + container + " screen=" + screenId + " cellX=" + cellX + " cellY=" + cellY
                + " spanX=" + spanX + " spanY=" + spanY + ")";
    }
}
