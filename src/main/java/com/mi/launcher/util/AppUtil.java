package com.mi.launcher.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mi.launcher.cool.R;

import java.util.ArrayList;

import unnamed.AdLifecycleHelper;

public final class AppUtil {
    /** The data version this build writes (key_primary_version). */
    static final int CURRENT_PRIMARY_VERSION = 84;

    private AppUtil() {
    }

    /** The launcher's version name, "" when the package manager does not know it. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Starts the activity className of packageName unless the app lock asks for the pattern
     * first (then the unlock screen opens it). checkLock false starts it without the check.
     */
    public static void openPackageAndClassnameWithIsAppLock(Context context, String packageName, String className,
            boolean checkLock) {
        ComponentName component = new ComponentName(packageName, className);
        if (checkLock && com.mi.launcher.Launcher.isAppLock(context, component)) {
            return;
        }
        android.content.Intent intent = getIntent(packageName, className);
        context.startActivity(intent);
    }

    /** Opens the app of the package at its launcher screen; nothing happens when it has none. */
    public static void openPackage(Context context, String packageName) {
        android.content.Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // the app went away
        }
    }

    public static void openPackageAndClassnameWithIsAppLock(Context context, ComponentName component) {
        openPackageAndClassnameWithIsAppLock(context, component.getPackageName(), component.getClassName(), true);
    }

    /** A user whose saved data comes from an older version of the launcher. */
    public static boolean isOldUser(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("key_primary_version", CURRENT_PRIMARY_VERSION) < CURRENT_PRIMARY_VERSION;
    }

    /** The intent that starts the activity className of packageName as a launcher icon does. */
    public static android.content.Intent getIntent(String packageName, String className) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_MAIN);
        intent.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new android.content.ComponentName(packageName, className));
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                | android.content.Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    /** The launcher intent of the app that takes pictures, null when there is none. */
    public static android.content.Intent getCameraIntent(android.content.pm.PackageManager pm) {
        return launchIntentFor(pm, new android.content.Intent(android.provider.MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
    }

    /** The launcher intent of the app that shows pictures, null when there is none. */
    public static android.content.Intent getGalleryIntent(android.content.pm.PackageManager pm) {
        android.content.Intent view = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        view.setType("image/*");
        return launchIntentFor(pm, view);
    }

    private static android.content.Intent launchIntentFor(android.content.pm.PackageManager pm, android.content.Intent query) {
        android.content.pm.ResolveInfo info = pm.resolveActivity(query, 0);
        if (info == null || info.activityInfo == null || "android".equals(info.activityInfo.packageName)) {
            return null;
        }
        android.content.Intent launch = pm.getLaunchIntentForPackage(info.activityInfo.packageName);
        return launch != null ? launch : getIntent(info.activityInfo.packageName, info.activityInfo.name);
    }

    /**
     * Searches the store app (Google Play) for the text. Throws ActivityNotFoundException when no
     * store app is there; the caller tells the user so.
     */
    public static void gotoGoogleSearch(Context context, String query) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("market://search?q=" + android.net.Uri.encode(query) + "&c=apps"));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the app's page in the store app, or on the store's web site when there is none. */
    public static void gotoGooglePlay(Activity activity, String packageName) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("market://details?id=" + packageName));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            try {
                activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Opens a store link (a suggested app's market URL) in the app that takes it: the store app,
     * else the browser. Nothing happens without a link or an app for it.
     */
    public static void gotoGooglePlayByUrl(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /** Opens the system's battery usage screen; nothing happens where there is none. */
    public static void startBatterySettings(Context context) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_POWER_USAGE_SUMMARY)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /** True when the package is installed (for the calling user). */
    public static boolean isInstalledPackage(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The components of a stored list of flattened component names, each ending in ";" (as the
     * app chooser returns them); entries that do not parse are skipped.
     */
    public static ArrayList<ComponentName> getComponentNameList(String flattened) {
        ArrayList<ComponentName> list = new ArrayList<>();
        if (flattened == null) {
            return list;
        }
        for (String entry : flattened.split(";")) {
            ComponentName name = entry.isEmpty() ? null : ComponentName.unflattenFromString(entry);
            if (name != null) {
                list.add(name);
            }
        }
        return list;
    }

    /** True only once the store reported an owned prime purchase (see AdLifecycleHelper.setPrimeUser). */
    public static boolean isPrimeUser(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(AdLifecycleHelper.KEY_PRIME_USER, false);
    }

    /** Ads are off for prime users and for those who bought the ad removal. */
    public static boolean isRemoveAd(Context context) {
        return isPrimeUser(context)
                || PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_remove_ad", false);
    }

    /**
     * For a non-prime user, lays a prime prompt over parent (a screen's decor view), opened from
     * the screen named by from: "Get prime" opens the prime screen, "Later" closes the prompt.
     */
    public static void showPremiumDialog(Activity activity, String from, ViewGroup parent) {
        if (isPrimeUser(activity) || parent == null) {
            return;
        }
        View prompt = LayoutInflater.from(activity).inflate(R.layout.prime_premium_prompt, parent, false);
        prompt.setTag(from);
        prompt.findViewById(R.id.prime_prompt_later).setOnClickListener(v -> parent.removeView(prompt));
        prompt.findViewById(R.id.prime_prompt_go).setOnClickListener(v -> {
            parent.removeView(prompt);
            AdLifecycleHelper.requirePrime(activity);
        });
        parent.addView(prompt);
    }
}
