/*
 * Builds the About settings screen from XML and attaches a click action to each entry found there.
 * The help, about, terms and privacy entries open HelpActivity with differing extras. The version
 * and rate entries open the app's store listing, share starts a text chooser, feedback is handed
 * to BitmapUtils2, and the user-guide entry stores a flag and closes the activity. The static rate
 * helper can be called from elsewhere and records the rating request both in shared preferences
 * and as a marker file.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.mi.launcher.cool.R;
import com.mi.launcher.util.AppUtil;
import com.mi.launcher.util.FileUtil;
import com.mi.launcher.util.HelpActivity;

import unnamed.BitmapUtils2;

import java.io.File;
import java.io.IOException;

public class AboutPreFragment extends SettingPreFragment {


    /**
     * Opens the store listing for this app's own package, then commits "key_already_rate"
     * synchronously, so the flag is stored before the method returns. The marker file is created
     * only when absent. An IOException there is printed and otherwise ignored, which leaves the
     * preference flag as the only record.
     */
    public static void rate(Activity activity) {
        AppUtil.gotoGooglePlay(activity, activity.getPackageName());
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("key_already_rate", true).commit();

        // Marker file recording that the user has already rated the app
        File rateFile = new File(FileUtil.getBasePath().concat("/.rate/"));
        if (!rateFile.exists()) {
            try {
                rateFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every lookup below is null-checked, so the XML may omit any of these keys and that entry
        // simply gets no listener.
        addPreferencesFromResource(R.xml.preference_about);


        Preference aboutPref = findPreference("pref_about");
        if(aboutPref!= null) {
            aboutPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Activity activity = AboutPreFragment.this.getActivity();
                    Intent intent = new Intent(activity, HelpActivity.class);
                    // Every HelpActivity launch in this screen passes 101 under show_or_hide_title
                    // and differs only in the switch_webview_select value: 202 here, then 201, 206
                    // and 205 below.
                    intent.putExtra("show_or_hide_title", 101);
                    intent.putExtra("switch_webview_select", 202);
                    AboutPreFragment.this.startActivity(intent);
                    // Returning false leaves the click unhandled by this listener, so it still
                    // reaches onPreferenceTreeClick and any intent set on the preference.
                    return false;
                }
            });

        }

        Preference versionPref = findPreference("pref_version");
        if (versionPref != null) {
            // The title resource is a format string filled with the installed version name. Unlike
            // the other handlers, this one returns true, so the click is treated as consumed.
            versionPref.setTitle(getString(R.string.pref_version_title, AppUtil.getVersionName(mContext)));
            versionPref.setOnPreferenceClickListener(pref -> {
                AppUtil.gotoGooglePlay(getActivity(), mContext.getPackageName());
                return true;
            });
        }

        Preference helpPref = findPreference("pref_help");
        if(helpPref!= null) {
            helpPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Context activity = AboutPreFragment.this.getActivity();
                    Intent intent = new Intent(activity, HelpActivity.class);
                    intent.putExtra("show_or_hide_title", 101);
                    intent.putExtra("switch_webview_select", 201);
                    activity.startActivity(intent);
                    return false;
                }
            });
        }

        Preference privacyPref = findPreference("pref_terms_of_service");
        if(privacyPref != null) {
            privacyPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Context activity = AboutPreFragment.this.getActivity();
                    Intent intent = new Intent(activity, HelpActivity.class);
                    intent.putExtra("show_or_hide_title", 101);
                    intent.putExtra("switch_webview_select", 206);
                    activity.startActivity(intent);
                    return false;
                }
            });
        }

        Preference policyPref = findPreference("pref_privacy_policy");
        if(policyPref != null) {
            policyPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Context activity = AboutPreFragment.this.getActivity();
                    Intent intent = new Intent(activity, HelpActivity.class);
                    intent.putExtra("show_or_hide_title", 101);
                    intent.putExtra("switch_webview_select", 205);
                    activity.startActivity(intent);
                    return false;
                }
            });
        }

        Preference userGuide = findPreference("pref_user_guide");
        if(userGuide != null){
            userGuide.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    PreferenceManager.getDefaultSharedPreferences(AboutPreFragment.this.getActivity()).edit()
                            .putBoolean("pref_user_guide", true).commit();
                    AboutPreFragment.this.getActivity().finish();
                    return false;
                }
            });
        }


        // versionPref is reused for the rate, share and feedback entries. Each reference is needed
        // only until its listener is set.
        versionPref = findPreference("pref_rate");
        if (versionPref != null) {
            versionPref.setOnPreferenceClickListener(preference -> {
                AboutPreFragment.rate(AboutPreFragment.this.getActivity());
                return false;
            });
        }

        versionPref = findPreference("pref_share");
        if (versionPref != null) {
            versionPref.setOnPreferenceClickListener(preference -> {
                Context activity = AboutPreFragment.this.getActivity();
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The message format receives the fixed package name "com.mi.launcher.cool",
                    // not the runtime package name that the version entry uses.
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_subject));
                    intent.putExtra(Intent.EXTRA_TEXT,
                            activity.getResources().getString(R.string.share_message, "com.mi.launcher.cool"));
                    // Any exception from building the intent or starting the chooser is caught and
                    // ignored, and the click still returns false.
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.btn_share)));
                } catch (Exception e) {
                }
                return false;
            });
        }

        versionPref = findPreference("pref_feedback");
        if (versionPref != null) {
            versionPref.setOnPreferenceClickListener(preference -> {
                BitmapUtils2.sendFeedback(AboutPreFragment.this.getActivity());
                return false;
            });
        }
    }
}
