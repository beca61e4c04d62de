/*
 * Links the hide-menu checkbox to the search-on-bottom checkbox. The hide box is set to the new
 * value, the search-on-bottom box is disabled while hiding is on and enabled when it is off, and
 * true is returned so the change is stored.
 */
package com.mi.launcher.setting.fragment;

import android.preference.Preference;

import com.mi.launcher.setting.pref.CheckBoxPreference;

final class DrawerPreFragment$16 implements Preference.OnPreferenceChangeListener {    
    final CheckBoxPreference hideSearchMenu;
    final CheckBoxPreference searchMenuOnBottom;

    public DrawerPreFragment$16(CheckBoxPreference checkBoxPref0, CheckBoxPreference checkBoxPref1) {
        hideSearchMenu = checkBoxPref0;
        searchMenuOnBottom = checkBoxPref1;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        Boolean boolVal = (Boolean) newValue;
        hideSearchMenu.setChecked(boolVal);
        Boolean boolVal2 = (Boolean) newValue;
        if (boolVal2) {
            searchMenuOnBottom.setEnabled(false);
            return true;
        }
        searchMenuOnBottom.setEnabled(true);
        return true;
    }
}
