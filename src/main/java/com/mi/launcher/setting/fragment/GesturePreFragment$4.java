/*
 * Preference click listener holding an action code and its owner GesturePreFragment; a click opens
 * the app chooser for the clicked preference from the owner's current activity.
 */
package com.mi.launcher.setting.fragment;

import android.preference.Preference;

import com.mi.launcher.setting.pref.SettingsActivity;

final class GesturePreFragment$4 implements Preference.OnPreferenceClickListener {
	public final int action;
	final GesturePreFragment owner;

	public GesturePreFragment$4(GesturePreFragment owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// Cases 1, 0 and default share one body, so every action value leads to
		// showAppChooserAcivity and a false return, which leaves the click unconsumed.
		switch (action) {
		default: {
			int defaultIndex = SettingsActivity.DEFAULT_INDEX;
			GesturePreFragment.showAppChooserAcivity(owner.getActivity(), preference);
			return false;
		}
		case 1: {
			int defaultIndex = SettingsActivity.DEFAULT_INDEX;
			GesturePreFragment.showAppChooserAcivity(owner.getActivity(), preference);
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
