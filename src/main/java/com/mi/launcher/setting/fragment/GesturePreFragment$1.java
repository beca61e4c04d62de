package com.mi.launcher.setting.fragment;

import android.app.Fragment;
import android.preference.Preference;

import com.mi.launcher.setting.pref.SettingsActivity;

/**
 * Click listener that holds its owning fragment and an action value. Every action (0, 1 or any
 * other) opens the app chooser for the clicked preference and returns false, so default click
 * handling still runs.
 */
final class GesturePreFragment$1 implements Preference.OnPreferenceClickListener {
	public final int action;
	final GesturePreFragment owner;

	public GesturePreFragment$1(GesturePreFragment gesturePreFragment, int i) {
		action = i;
		owner = gesturePreFragment;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		int i = action;
		Object obj = owner;
		switch (i) {
		default: {
			int defaultIndex = SettingsActivity.DEFAULT_INDEX;
			GesturePreFragment.showAppChooserAcivity(((Fragment)obj).getActivity(), preference);
			return false;
		}
		case 0: {
			int defaultIndex = SettingsActivity.DEFAULT_INDEX;
			GesturePreFragment.showAppChooserAcivity(((Fragment)obj).getActivity(), preference);
			return false;
		}
		case 1: {
			int defaultIndex = SettingsActivity.DEFAULT_INDEX;
			GesturePreFragment.showAppChooserAcivity(((Fragment)obj).getActivity(), preference);
			return false;
		}
		}
	}
}
