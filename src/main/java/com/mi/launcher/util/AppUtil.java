package com.mi.launcher.util;

import android.content.Context;
import android.preference.PreferenceManager;

import unnamed.AdLifecycleHelper;

public final class AppUtil {
    private AppUtil() {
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
}
