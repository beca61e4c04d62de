/*
 * Wraps one resolved launcher activity with the user it belongs to and derives its label, icon and
 * install data from the package manager on demand. Nothing is cached: each getter queries the
 * package manager again. The icon lookup falls back step by step, so the caller always gets some
 * drawable.
 */
package com.mi.launcher.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * A launchable activity of an installed app, as the package manager resolved it.
 */
public class LauncherActivityInfoCompat {
    private final Context mContext;
    private final ResolveInfo mResolveInfo;
    private final ComponentName mComponentName;
    private final UserHandleCompat mUser;

    /**
     * With no user given, the activity counts as this process's user's.
     */
    public LauncherActivityInfoCompat(Context context, ResolveInfo info) {
        this(context, info, UserHandleCompat.myUserHandle());
    }

    public LauncherActivityInfoCompat(Context context, ResolveInfo info, UserHandleCompat user) {
        mContext = context;
        mResolveInfo = info;
        // The resolve info must carry activityInfo, or this throws.
        mComponentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        mUser = user;
    }

    public ComponentName getComponentName() {
        return mComponentName;
    }

    public UserHandleCompat getUser() {
        return mUser;
    }

    public CharSequence getLabel() {
        CharSequence label = mResolveInfo.loadLabel(mContext.getPackageManager());
        // Falls back to the activity's class name when the package manager gives no label.
        return label != null ? label : mComponentName.getClassName();
    }

    /** The activity's icon at the given density, or its plain icon when that fails. */
    public Drawable getIcon(int density) {
        int iconRes = mResolveInfo.getIconResource();
        Drawable d = null;
        // A density of 0 or a missing icon resource skips the density-specific lookup.
        if (density != 0 && iconRes != 0) {
            try {
                d = mContext.getPackageManager()
                        .getResourcesForApplication(mResolveInfo.activityInfo.applicationInfo)
                        .getDrawableForDensity(iconRes, density, null);
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                d = null;
            }
        }
        if (d == null) {
            d = mResolveInfo.loadIcon(mContext.getPackageManager());
        }
        // The system's default activity icon is the last resort.
        if (d == null) {
            d = mContext.getPackageManager().getDefaultActivityIcon();
        }
        return d;
    }

    /** The icon with the work profile badge, when the user is not the owner. */
    public Drawable getBadgedIcon(int density) {
        Drawable icon = getIcon(density);
        // A null user or this process's own user gets the icon unbadged.
        if (mUser != null && !mUser.equals(UserHandleCompat.myUserHandle())) {
            return mContext.getPackageManager().getUserBadgedIcon(icon, mUser.getUser());
        }
        return icon;
    }

    public ApplicationInfo getApplicationInfo() {
        return mResolveInfo.activityInfo.applicationInfo;
    }

    public long getFirstInstallTime() {
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(
                    mComponentName.getPackageName(), 0);
            return info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is no longer installed reports an install time of 0.
            return 0;
        }
    }

    public String getName() {
        return mResolveInfo.activityInfo.name;
    }
}
