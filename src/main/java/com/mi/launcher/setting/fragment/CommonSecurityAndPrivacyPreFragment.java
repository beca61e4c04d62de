/*
 * Builds the security and privacy settings screen. It looks up the app-lock, hidden-app,
 * private-folder and fingerprint checkboxes, attaches listeners to them and to the pattern,
 * app-selection, guest-mode and kid-zone entries, and removes the fingerprint option where
 * fingerprint unlock is unavailable. For users who are not prime, the three gated checkboxes get
 * the pro layout and prime click handling. The static helpers let other classes open system
 * settings for this fragment and reach its fingerprint checkbox, and onPause refreshes the switch
 * views of the gated checkboxes.
 */
package com.mi.launcher.setting.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.mi.launcher.cool.R;
import com.mi.launcher.locker.FingerprintCore;
import com.mi.launcher.setting.pref.CheckBoxPreference;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.util.AppUtil;

import unnamed.DialogBuilder;
import unnamed.DialogClickListener2;
import unnamed.DialogThemeUtil;

public class CommonSecurityAndPrivacyPreFragment extends SettingPreFragment {

    public CommonSecurityAndPrivacyPreFragment() {
    }

    /**
     * Starts the system Settings screen as a new task from the fragment's context. Any exception,
     * such as no activity resolving the intent, is caught and ignored.
     */
    public static void openSystemSettings(CommonSecurityAndPrivacyPreFragment commonSecurityAndPrivacyPreFragment) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            commonSecurityAndPrivacyPreFragment.getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null before onCreate has run, or when the XML has no
     * pref_common_unlock_by_fingerprint entry.
     */
    public static CheckBoxPreference getUnlockByFingerprintPref(CommonSecurityAndPrivacyPreFragment commonSecurityAndPrivacyPreFragment) {
        return commonSecurityAndPrivacyPreFragment.pref_common_unlock_by_fingerprint;
    }
    /**
     * These four checkboxes are found in onCreate and are null if the XML lacks their keys, so the
     * listener, prime and onPause code checks them before use.
     */
    private CheckBoxPreference pref_common_lock_hidden_app;
    private CheckBoxPreference pref_common_enable_app_lock;
    private CheckBoxPreference pref_common_enable_private_folder;
    private CheckBoxPreference pref_common_unlock_by_fingerprint;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_common_security_and_privacy);

        pref_common_lock_hidden_app = (CheckBoxPreference) findPreference("pref_common_lock_hidden_app");
        pref_common_enable_app_lock = (CheckBoxPreference) findPreference("pref_common_enable_app_lock");
        pref_common_enable_private_folder = (CheckBoxPreference) findPreference("pref_common_enable_private_folder");
        pref_common_unlock_by_fingerprint = (CheckBoxPreference) findPreference("pref_common_unlock_by_fingerprint");

        final Preference prefChangePattern = findPreference("pref_common_change_unlock_pattern");
        if (prefChangePattern != null) {
            prefChangePattern.setOnPreferenceClickListener(new DockPreFragment$3(this, 1));
        }
        final Preference prefApps = findPreference("pref_common_select_application");
        if (prefApps != null) {
            prefApps.setOnPreferenceClickListener(new ThemePreFragment$3(1, this));
        }
        final Preference prefGuestMode = findPreference("pref_common_set_hidden_apps_for_guest_mode");
        if (prefGuestMode != null) {
            prefGuestMode.setOnPreferenceClickListener(new DockPreFragment$1(this, 1));
        }
        final CheckBoxPreference prefEnableKidzone = (CheckBoxPreference) findPreference("pref_common_enable_kidzone");
        if (prefEnableKidzone != null) {
            prefEnableKidzone.setOnPreferenceClickListener(new DesktopPreFragment$7(1));
        }
        // Fingerprint APIs exist from API level 23. Below that level the fingerprint checkbox is
        // removed from the "App Lock" category outright. From 23 on, it is removed only when
        // FingerprintCore reports that the device neither supports fingerprints nor has any
        // enrolled.
        if (Build.VERSION.SDK_INT >= 23) {
            FingerprintCore fingerprint = new FingerprintCore(getContext());
            if (!fingerprint.isSupport() && !fingerprint.isHasEnrolledFingerprints()) {
                PreferenceGroup appLockCategory = (PreferenceGroup) findPreference("App Lock");
                appLockCategory.removePreference(pref_common_unlock_by_fingerprint);
            }
        } else {
            if (pref_common_unlock_by_fingerprint != null) {
                PreferenceGroup appLockCategory = (PreferenceGroup) findPreference("App Lock");
                appLockCategory.removePreference(pref_common_unlock_by_fingerprint);
            }
        }
        if (pref_common_lock_hidden_app != null) {
            pref_common_lock_hidden_app.setOnPreferenceChangeListener(new DrawerSortPreference$1(this, 1));
        }
        if (pref_common_unlock_by_fingerprint != null) {
            pref_common_unlock_by_fingerprint.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference pref, Object newValue) {
                    // A fresh FingerprintCore is built on each change, so enrolment state is read
                    // at the moment of the click.
                    FingerprintCore fingerprint = new FingerprintCore(getContext());
                    // Enabling needs an enrolled fingerprint; otherwise offer to open system settings
                    if (((Boolean) newValue) && fingerprint.isSupport() && !fingerprint.isHasEnrolledFingerprints()) {
                        DialogBuilder b = new DialogBuilder(getContext(), DialogThemeUtil.getDialogTheme(getContext()));
                        b.setMessage(R.string.fingerprint_recognition_not_enrolled);
                        b.setPositiveButton(R.string.ok, new DialogClickListener2(1, CommonSecurityAndPrivacyPreFragment.this));
                        b.setNegativeButton(R.string.diy_cancel, null);
                        b.show();
                        // Returning false rejects the change, so the checkbox stays unchecked
                        // while the dialog shows. Turning the option off, or turning it on without
                        // fingerprint support, is accepted as is.
                        return false;
                    }
                    return true;
                }
            });
        }

        // The prime check result is also kept in isCharge. For non-prime users, each gated
        // checkbox that exists is restyled with the pro layout and given the prime click handling
        // from SettingsActivity.
        if (!(isCharge = AppUtil.isPrimeUser(mContext))) {
            if (pref_common_lock_hidden_app != null) {
                pref_common_lock_hidden_app.setLayoutResource(R.layout.preference_layout_pro);
                SettingsActivity.setupPrimePreferenceClick(CommonSecurityAndPrivacyPreFragment.this.getActivity(), pref_common_lock_hidden_app);
            }
            if (pref_common_enable_app_lock != null) {
                pref_common_enable_app_lock.setLayoutResource(R.layout.preference_layout_pro);
                SettingsActivity.setupPrimePreferenceClick(CommonSecurityAndPrivacyPreFragment.this.getActivity(), pref_common_enable_app_lock);
            }
            if (pref_common_enable_private_folder != null) {
                pref_common_enable_private_folder.setLayoutResource(R.layout.preference_layout_pro);
                SettingsActivity.setupPrimePreferenceClick(CommonSecurityAndPrivacyPreFragment.this.getActivity(), pref_common_enable_private_folder);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView list = view.findViewById(android.R.id.list);
        // A ColorDrawable of 0 is fully transparent, which hides the dividers between list rows.
        list.setDivider(new ColorDrawable(0));
    }

    @Override
    public final void onPause() {
        // Each of the three gated checkboxes that exists refreshes its switch view when the screen
        // pauses.
        super.onPause();
        if (pref_common_enable_app_lock != null) {
            pref_common_enable_app_lock.updateSwitchViewState();
        }
        if (pref_common_lock_hidden_app != null) {
            pref_common_lock_hidden_app.updateSwitchViewState();
        }
        if (pref_common_enable_private_folder != null) {
            pref_common_enable_private_folder.updateSwitchViewState();
        }
    }

    public CommonSecurityAndPrivacyPreFragment(int i) {
    }
}
