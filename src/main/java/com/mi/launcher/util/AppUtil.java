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
    private AppUtil() {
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
