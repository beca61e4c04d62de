/*
 * Click listener for two settings entries, chosen by the mode given at construction. Mode 0 opens
 * the system settings, and any other mode (the fragment passes 1 for the remove-ad entry) opens
 * the prime upgrade flow. That flow shows a toast instead when the user is already prime.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.preference.Preference;
import android.widget.Toast;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.util.AppUtil;
import com.mi.launcher.util.UIUtil;
import com.mi.prime.PrimeActivity;

final class LauncherSettingFragment$4 implements Preference.OnPreferenceClickListener
{
    /**
     * Fixed at construction; 0 selects the system-settings branch, and every other value falls to
     * the default branch.
     */
    public final int mode;
    final LauncherSettingFragment owner;

    public LauncherSettingFragment$4(LauncherSettingFragment homeSettingsActivity, int mode)
    {
        this.mode = mode;
        owner = homeSettingsActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference p1)
    {
        switch (mode)
        {
        default:
            Activity activity = owner.getActivity();
            // The prime flow runs only when the host is a SettingsActivity; under any other host
            // the click does nothing and still returns false.
            if (activity instanceof SettingsActivity)
            {
                if (AppUtil.isPrimeUser(owner.getActivity()))
                {
                    // The literal 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, R.string.primed_user, 0).show();
                }
                else
                {
                    PrimeActivity.launch(activity);
                }
            }
            // Both branches return false.
            return false;
        case 0:
            UIUtil.startSystemSettings(owner.getActivity());
            return false;
        }
    }
}
