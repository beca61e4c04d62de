package com.mi.launcher.setting.fragment;

import android.preference.Preference;

import com.mi.launcher.locker.ChooseLockPattern;
import com.mi.launcher.setting.data.SettingData;

/**
 * Change listener of a lock switch; mode 1: locking the hidden apps (owner a
 * CommonSecurityAndPrivacyPreFragment). The lock needs an unlock pattern, so switching it on
 * without one opens the screen that sets it. The change is always kept.
 */
public final class DrawerSortPreference$1 implements Preference.OnPreferenceChangeListener {
    public final SettingPreFragment fragment;
    public final int mode;

    public DrawerSortPreference$1(SettingPreFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String pattern = SettingData.getCommonChangeUnlockPattern(fragment.mContext);
        if (Boolean.TRUE.equals(newValue) && (pattern == null || pattern.isEmpty()) && fragment.getActivity() != null) {
            ChooseLockPattern.startChooseLockActivity(fragment.getActivity());
        }
        return true;
    }
}
