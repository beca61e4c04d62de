/*
 * Lists and resolves launcher activities through the package manager, wraps each one as a
 * LauncherActivityInfoCompat, and starts activities through the platform's LauncherApps service. A
 * single instance is shared and is bound to the application context. Only this process's user is
 * listed. Lookups that fail report null, false or an empty list rather than throwing.
 */
package com.mi.launcher.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the launchable activities of the installed apps through the package manager.
 */
public class LauncherAppsCompat {
    private static final Object sInstanceLock = new Object();
    private static LauncherAppsCompat sInstance;

    private final Context mContext;
    private final PackageManager mPm;

    private LauncherAppsCompat(Context context) {
        mContext = context;
        mPm = context.getPackageManager();
    }

    /**
     * The instance is rebuilt whenever the application context differs from the one it holds. The
     * application context is used where present, so the instance does not hold an activity.
     */
    public static LauncherAppsCompat getInstance(Context context) {
        synchronized (sInstanceLock) {
            Context app = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
            if (sInstance == null || sInstance.mContext != app) {
                sInstance = new LauncherAppsCompat(app);
            }
            return sInstance;
        }
    }

    /**
     * The MAIN/LAUNCHER activities of the package, or of every package when packageName is null.
     */
    public List<LauncherActivityInfoCompat> getActivityList(String packageName,
            UserHandleCompat user) {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        if (packageName != null) {
            mainIntent.setPackage(packageName);
        }
        // Any user other than this process's gets an empty list, and no query is made for it.
        if (user != null && !android.os.Process.myUserHandle().equals(user.getUser())) {
            return new ArrayList<LauncherActivityInfoCompat>();
        }
        List<ResolveInfo> infos = mPm.queryIntentActivities(mainIntent, 0);
        List<LauncherActivityInfoCompat> list = new ArrayList<LauncherActivityInfoCompat>(
                infos.size());
        // A null user stands for this process's user in the returned items.
        UserHandleCompat u = user != null ? user : UserHandleCompat.myUserHandle();
        for (ResolveInfo info : infos) {
            list.add(new LauncherActivityInfoCompat(mContext, info, u));
        }
        return list;
    }

    /** The launcher activity the intent names, or null when it is not installed. */
    public LauncherActivityInfoCompat resolveActivity(Intent intent, UserHandleCompat user) {
        ResolveInfo info = mPm.resolveActivity(intent, 0);
        // Returns null when nothing resolves, or when the match is not an activity.
        if (info == null || info.activityInfo == null) {
            return null;
        }
        return new LauncherActivityInfoCompat(mContext, info,
                user != null ? user : UserHandleCompat.myUserHandle());
    }

    /** Starts the component's launcher activity in the user's profile, opening from the bounds. */
    public void startActivityForProfile(ComponentName component, UserHandleCompat user,
            android.graphics.Rect sourceBounds) {
        android.content.pm.LauncherApps apps = (android.content.pm.LauncherApps)
                mContext.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        // user must be non-null, because its handle is read here.
        apps.startMainActivity(component, user.getUser(), sourceBounds, null);
    }

    public boolean isPackageEnabledForProfile(String packageName, UserHandleCompat user) {
        try {
            // The lookup goes by package name alone, and a package that is not installed counts as
            // disabled.
            return mPm.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isActivityEnabledForProfile(ComponentName component, UserHandleCompat user) {
        try {
            // A component that is not found counts as disabled.
            return mPm.getActivityInfo(component, 0).isEnabled();
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
