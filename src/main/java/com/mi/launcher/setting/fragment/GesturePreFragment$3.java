/*
 * Preference click listener bound to an owner GesturePreFragment; onPreferenceClick hands the
 * clicked preference to the fragment's static chooser launcher.
 */
package com.mi.launcher.setting.fragment;

import android.preference.Preference;

import com.mi.launcher.setting.pref.SettingsActivity;

final class GesturePreFragment$3 implements Preference.OnPreferenceClickListener {
	public final int action;
	final GesturePreFragment owner;

	public GesturePreFragment$3(GesturePreFragment owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// Case 0 and default are identical, so the stored action has no effect on what a click
		// does.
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
		}
	}
}
