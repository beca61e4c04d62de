/*
 * Settings screen for the in-launcher sidebar: it inflates the preference XML, ties the swipe-left
 * switch to a check for an installed search app, and gives the background color picker a pro
 * layout and prime click handler. onCreate must inflate the XML before initPref and
 * setupPremiumFeature look preferences up by key. setupPremiumFeature depends on initPref having
 * stored the color preference. onDestroy clears that reference.
 */
package com.mi.launcher.setting.fragment;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.Toast;

import com.android.colorpicker.ColorPickerPreference;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.pref.CheckBoxPreference;
import com.mi.launcher.setting.pref.SettingsActivity;

public class SidebarInLauncherPreFragment extends SettingPreFragment {

    private ColorPickerPreference pref_side_bar_inlauncher_background_color;

    /**
     * Returns true when the Google app package has a launch intent or, failing that, when the
     * system's global search activity resolves to at least one activity. When neither is found it
     * unchecks swipeLeftPref and shows a toast. Any exception during the lookup, such as a missing
     * search service or component, is swallowed and counts as not found.
     */
    public static boolean haveNotGoogleNowOrGoogleSearch(final Context context, final CheckBoxPreference swipeLeftPref) {
        boolean hasGoogleNow = false;
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.google.android.googlequicksearchbox");
            if (intent != null) {
                hasGoogleNow = true;
            } else {
                SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
                ComponentName searchComponentName;
                searchComponentName = searchManager.getGlobalSearchActivity();
                intent = new Intent();
                intent.setComponent(searchComponentName);
                final int flag = PackageManager.GET_ACTIVITIES;
                if (context.getPackageManager().queryIntentActivities(intent, flag).size() > 0) {
                    hasGoogleNow = true;
                }
            }
        } catch (Exception ignored) {
        }
        if (!hasGoogleNow) {
            swipeLeftPref.setChecked(false);
            Toast.makeText(context, context.getString(R.string.no_googlenow_and_googlesearch), Toast.LENGTH_SHORT).show();
        }
        return hasGoogleNow;
    }

    private void initPref() {
        pref_side_bar_inlauncher_background_color = (ColorPickerPreference) findPreference("pref_side_bar_inlauncher_background_color");

        final CheckBoxPreference swipeLeftPref = (CheckBoxPreference) findPreference("pref_enable_allow_swipe_left");
        if (swipeLeftPref != null) {
            swipeLeftPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Context context = mContext;
                    if (swipeLeftPref.isChecked()) {
                        // Turning swipe left on forces desktop infinite scrolling off; commit
                        // writes synchronously before the availability check runs.
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_destop_enable_infinite_scrolling", false).commit();
                        return haveNotGoogleNowOrGoogleSearch(context, swipeLeftPref);
                    }
                    // When the box reads unchecked nothing is changed and the click is reported as
                    // not handled.
                    return false;
                }
            });
        }
    }

    private void setupPremiumFeature() {
        // isCharge starts false and nothing in this class sets it, so the pro layout and prime
        // click are applied on every create.
        if (!isCharge) {
            pref_side_bar_inlauncher_background_color.setLayoutResource(R.layout.preference_layout_pro);
            SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_side_bar_inlauncher_background_color);
        }
    }

    private boolean isCharge = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.preference_sidebar_launcher);
        initPref();
        setupPremiumFeature();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference so the destroyed fragment no longer holds the preference.
        pref_side_bar_inlauncher_background_color = null;
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        if (preference == pref_side_bar_inlauncher_background_color) {
            preference.getKey();
            preference.getContext();
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
}
