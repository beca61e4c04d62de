package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.mi.launcher.ChoseAppsActivity;
import com.mi.launcher.cool.R;
import com.mi.launcher.perf.StartupStats;
import com.mi.launcher.util.AppUtil;

import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;

/**
 * Click listener shared by several settings pages; mode fixes the owner's type.
 * 0: a NotificationPreFragment asks for notification access (the positive button opens the
 * system screen); 1: a CommonSecurityAndPrivacyPreFragment picks the apps hidden in guest mode
 * (request 71, stored by the host activity); 2: a LauncherSettingFragment opens this app's store
 * page to rate it; 3: a MorePreFragment exports and shares the startup statistics.
 */
public final class DockPreFragment$1 implements Preference.OnPreferenceClickListener {
    public final SettingPreFragment fragment;
    public final int mode;

    public DockPreFragment$1(SettingPreFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Activity activity = fragment.getActivity();
        switch (mode) {
            case 0: {
                DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
                builder.setTitle(R.string.notice);
                builder.setMessage(R.string.k_settings_notification_access_message);
                builder.setPositiveButton(R.string.confirm, new NotificationSettingsClickListener(this));
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                return false;
            }
            case 1: {
                String hidden = PreferenceManager.getDefaultSharedPreferences(activity)
                        .getString("pref_common_set_hidden_apps_for_guest_mode", "");
                ChoseAppsActivity.startActivityForComponentNameResult(activity,
                        AppUtil.getComponentNameList(hidden), null,
                        fragment.getString(R.string.pref_common_select_application_title), 71);
                return false;
            }
            case 2:
                AppUtil.gotoGooglePlay(activity, activity.getPackageName());
                return false;
            default:
                StartupStats.exportAndShare(activity);
                return false;
        }
    }
}
