/*
 * Click listener for gesture preferences that opens the app chooser through
 * GesturePreFragment.showAppChooserAcivity, using the owning fragment's current activity.
 */
package com.mi.launcher.setting.fragment;

import android.preference.Preference;

import com.mi.launcher.setting.pref.SettingsActivity;

final class GesturePreFragment$1 implements Preference.OnPreferenceClickListener {
	public final int action;
	final GesturePreFragment owner;

	public GesturePreFragment$1(GesturePreFragment owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// Cases 0, 1 and default run the same steps, so any action value gives the same result:
		// the chooser opens and false is returned, which leaves the click unconsumed.
		switch (action) {
		default: {
			int defaultIndex = SettingsActivity.DEFAULT_INDEX;
			GesturePreFragment.showAppChooserAcivity(owner.getActivity(), preference);
			return false;
		}
		case 0: {
			int defaultIndex = SettingsActivity.DEFAULT_INDEX;
			GesturePreFragment.showAppChooserAcivity(owner.getActivity(), preference);
			return false;
		}
		case 1: {
			int defaultIndex = SettingsActivity.DEFAULT_INDEX;
			GesturePreFragment.showAppChooserAcivity(owner.getActivity(), preference);
			return false;
		}
		}
	}
}
