/*
 * Shared click listener whose owner type depends on the action code. Action 0 expects a
 * ThemePreFragment and opens the theme store. Action 1 expects a
 * CommonSecurityAndPrivacyPreFragment and starts an app picker. Action 2 expects a
 * LauncherSettingFragment and guards the security settings; any other action expects a
 * PreferenceScreen. Because the owner is held as Object and cast per case, a mismatched action and
 * owner throws ClassCastException on click.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.mi.launcher.ChoseAppsActivity;
import com.mi.launcher.cool.R;
import com.mi.launcher.locker.UnlockPatternActivity;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.util.AppUtil;

import unnamed.ClickHandler2;
import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;

final class ThemePreFragment$3 implements Preference.OnPreferenceClickListener {
    public final int action;
    final Object owner;

    public ThemePreFragment$3(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (action) {
            case 0:
                KKStoreTabHostActivity.start(((ThemePreFragment) owner).mContext, "THEME");
                return false;
            case 1:
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                CommonSecurityAndPrivacyPreFragment fragment = (CommonSecurityAndPrivacyPreFragment) owner;
                final Activity activity = fragment.getActivity();
                fragment.getActivity();
                Activity prefsActivity = fragment.getActivity();
                String s = SettingData.THEME_FILE_PATH;
                // The current selection is parsed by AppUtil from the saved
                // pref_common_select_application string, which defaults to empty when nothing was
                // saved.
                ChoseAppsActivity.startActivityForComponentNameResult(
                        activity, AppUtil
                                .getComponentNameList(PreferenceManager
                                        .getDefaultSharedPreferences(prefsActivity)
                                        .getString("pref_common_select_application", "")),
                        "com.mi.launcher;",
                        fragment.getString(R.string.pref_common_select_application_title),
                        68);
                // Unlike the other cases, this returns true, so the click is marked as consumed.
                return true;
            case 2:
                int defaultIndex2 = SettingsActivity.DEFAULT_INDEX;
                LauncherSettingFragment fragment2 = (LauncherSettingFragment) owner;
                String strPattern = SettingData.getCommonChangeUnlockPattern(fragment2.getActivity());
                // A saved, non-empty pattern sends the user to the pattern screen first. With no
                // pattern set, a notice dialog is shown instead, and its confirm button is handled
                // by ClickHandler2.
                if (strPattern != null && !strPattern.isEmpty()) {
                    UnlockPatternActivity.startUnlockActivity(fragment2.getActivity(),
                            1102, null,
                            null);
                } else {
                    final Activity activity2 = fragment2.getActivity();
                    int defaultMode = LauncherSettingFragment.DEFAULT_INDEX;
                    DialogBuilder builder2 = new DialogBuilder(activity2, DialogThemeUtil.getDialogTheme(activity2));
                    builder2.setTitle(R.string.notice);
                    builder2.setMessage(R.string.dialog_security_and_privacy_message);
                    builder2.setPositiveButton(R.string.confirm, new ClickHandler2(4, activity2));
                    builder2.setNegativeButton(R.string.cancel, null);
                    builder2.show();
                }
                return false;
            default:
                int defaultIndex3 = SettingsActivity.DEFAULT_INDEX;
                // Here the owner is a PreferenceScreen rather than a fragment, and it is only
                // passed to SettingsActivity.initDialogActionBar.
                SettingsActivity.initDialogActionBar((PreferenceScreen) owner);
                return false;
        }
    }
}
