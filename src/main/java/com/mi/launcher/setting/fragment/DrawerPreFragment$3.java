/*
 * Accepts every change to the preference it is attached to: both mode branches return true, so the
 * framework stores the new value with no further action.
 */
package com.mi.launcher.setting.fragment;

import android.preference.Preference;

final class DrawerPreFragment$3 implements Preference.OnPreferenceChangeListener {
   
    public final int mode;

    public DrawerPreFragment$3(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference, Object newValue) {
        switch (mode) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
