package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.preference.TwoStatePreference;

import com.mi.launcher.locker.ChooseLockPattern;
import com.mi.launcher.setting.data.SettingData;

/**
 * Click listener of a lock switch; mode 1: the kid zone. Leaving the kid zone asks for the unlock
 * pattern, so switching it on without a pattern opens the screen that sets one.
 */
public final class DesktopPreFragment$7 implements Preference.OnPreferenceClickListener {
    public final int mode;

    public DesktopPreFragment$7(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Context context = preference.getContext();
        boolean on = preference instanceof TwoStatePreference && ((TwoStatePreference) preference).isChecked();
        String pattern = SettingData.getCommonChangeUnlockPattern(context);
        if (on && (pattern == null || pattern.isEmpty()) && context instanceof Activity) {
            ChooseLockPattern.startChooseLockActivity((Activity) context);
        }
        return false;
    }
}
