/*
 * Handles two drawer preference changes by mode and accepts both. Mode 0 reacts to a new slide
 * orientation: the transition-effect row is enabled only when the value equals the first entry of
 * pref_drawer_slide_orientation_values, and the summary is rebuilt from the new value. Other modes
 * react to the label-colour auto-fit checkbox, checking it and disabling the manual colour picker
 * while auto-fit is on.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.text.TextUtils;

import com.android.colorpicker.ColorPickerPreference;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.sub.IconListPreference;
import com.mi.launcher.util.UIUtil;

final class DrawerPreFragment$9 implements Preference.OnPreferenceChangeListener {
    
    final DrawerPreFragment owner;
    public final int mode;

    public DrawerPreFragment$9(DrawerPreFragment drawerPreFragment, int i) {
        this.mode = i;
        this.owner = drawerPreFragment;
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference2, final Object newValue) {
        switch (mode) {
            case 0:
                final Preference preference = preference2;
                // TextUtils.equals compares the contents, so the new value must match that first
                // array entry exactly to enable the row.
                if (TextUtils.equals((CharSequence) newValue.toString(), owner.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[0])) {
                    final IconListPreference transitionEffectPreference = DrawerPreFragment.getPrefDrawerTransitionEffect(owner);
                    transitionEffectPreference.setEnabled(true);
                } else {
                    final IconListPreference transitionEffectPreference2 = DrawerPreFragment.getPrefDrawerTransitionEffect(owner);
                    transitionEffectPreference2.setEnabled(false);
                }
                Activity activity = owner.getActivity();
                preference.setSummary(UIUtil.getDrawerOrientationSummary(activity, (String) newValue));
                return true;
            default:
                final TwoStatePreference checkBoxPreference = DrawerPreFragment.getPrefDrawerIconLabelColorAutoFit(owner);
                Boolean b = (Boolean) newValue;
                checkBoxPreference.setChecked(b);
                final ColorPickerPreference colorPickerPreference3 = DrawerPreFragment.getPrefDrawerIconLabelColor(owner);
                final Boolean b2 = (Boolean) newValue;
                // The picker's enabled state is the inverse of auto-fit: auto-fit on disables it,
                // auto-fit off re-enables it.
                colorPickerPreference3.setEnabled(!b2);
                return true;
        }
    }
}
