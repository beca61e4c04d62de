package com.mi.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.Preference;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.pref.CheckBoxPreference;
import com.mi.launcher.util.UIUtil;

/**
 * Settings page for the notification badges (counters) on app icons: missed calls, unread SMS and
 * the other apps' counts. The badges are read from notifications, so switching one on first asks
 * for notification access when the launcher does not have it yet. The missed-call and SMS
 * switches are static, so that choosing the app that counts them (SettingData) can tick them.
 */
public class NotificationPreFragment extends SettingPreFragment {

    public static CheckBoxPreference mMissedCallCount;
    public static CheckBoxPreference mUnreadSMSCount;

    private final Preference.OnPreferenceChangeListener accessCheck = (preference, newValue) -> {
        if (Boolean.TRUE.equals(newValue) && getActivity() != null
                && !UIUtil.isNotificationListenerServiceEnabled(getActivity())) {
            new DockPreFragment$1(this, 0).onPreferenceClick(preference);
        }
        return true;
    };

    @Override
    public String getTitle() {
        return getString(R.string.k_settings_notification_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_notification);
        mMissedCallCount = (CheckBoxPreference) findPreference("pref_more_missed_call_count");
        mUnreadSMSCount = (CheckBoxPreference) findPreference("pref_more_unread_sms_count");
        for (String key : new String[]{"pref_more_missed_call_count", "pref_more_unread_sms_count",
                "pref_more_unread_gmail_count", "pref_more_unread_whatsapp_count",
                "pref_more_unread_samsung_email_count"}) {
            Preference preference = findPreference(key);
            if (preference != null) {
                preference.setOnPreferenceChangeListener(accessCheck);
            }
        }
    }
}
