/*
 * Click listener that, for any action value, opens the app chooser for the clicked preference via
 * GesturePreFragment.showAppChooserAcivity and the owner fragment's activity.
 */
package com.mi.launcher.setting.fragment;

import android.preference.Preference;

import com.mi.launcher.setting.pref.SettingsActivity;

final class GesturePreFragment$2 implements Preference.OnPreferenceClickListener {
	public final int action;
	final GesturePreFragment owner;
	
	public GesturePreFragment$2(GesturePreFragment owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		switch (action) {
		default: {
			int defaultIndex = SettingsActivity.DEFAULT_INDEX;
			GesturePreFragment.showAppChooserAcivity(owner.getActivity(), preference);
			// Returning false tells the Preference framework the click was not consumed, so its
			// default click handling still runs.
			return false;
		}
		case 0: {
			int defaultIndex = SettingsActivity.DEFAULT_INDEX;
			GesturePreFragment.showAppChooserAcivity(owner.getActivity(), preference);
			return false;
		}
		}
	}
}
