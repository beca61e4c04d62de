/*
 * Accepts every change by returning true, so the framework stores the new value and nothing else
 * happens.
 */
package com.mi.launcher.setting.fragment;

import android.preference.Preference;

final class DrawerPreFragment$4 implements Preference.OnPreferenceChangeListener {
    
    public DrawerPreFragment$4() {
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        return true;
    }
}
