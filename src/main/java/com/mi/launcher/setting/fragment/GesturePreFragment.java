/*
 * Settings screen that lets the user assign an action to each launcher gesture. onCreate loads the
 * gesture preference XML, looks up ten preferences by key and gives each one found a click
 * listener that opens AppChooserActivity with that preference's key. When the inherited isCharge
 * flag is false, nine of them also get the pro layout and SettingsActivity's prime click setup.
 * onResume then reads each gesture's stored action id and turns it into a summary through
 * setGuestureSummary, so a value picked in the chooser shows when the fragment comes back to the
 * foreground.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;

import com.mi.launcher.cool.R;
import com.mi.launcher.gesture.AppChooserActivity;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.SettingsActivity;

import java.net.URISyntaxException;

import unnamed.LayoutInflaterUtils;

public class GesturePreFragment extends SettingPreFragment {

	/**
	 * Each field is null until onCreate's findPreference and stays null if the XML has no
	 * preference with that key, which is why onResume tests each one for null.
	 */
	private Preference pref_guesture_swipe_down = null;
	private Preference pref_guesture_swipe_up = null;
	private Preference pref_guesture_pinch_in = null;
	private Preference pref_guesture_pinch_out = null;
	private Preference pref_guesture_desktop_double_tap = null;
	private Preference pref_guesture_long_press_menu_button = null;
	private Preference pref_guesture_two_fingers_up = null;
	private Preference pref_guesture_two_fingers_down = null;
	private Preference pref_guesture_two_fingers_rotate_ccw = null;
	private Preference pref_guesture_two_fingers_rotate_cw = null;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before the findPreference calls below, since they search only the hierarchy
		// this inflates.
		addPreferencesFromResource(R.xml.preference_gesture);

		pref_guesture_swipe_down = findPreference("pref_guesture_swipe_down");
		if (pref_guesture_swipe_down != null) {
			// Every listener in this method is identical: it opens the chooser for the clicked
			// preference's key and returns false, so the click counts as unconsumed and the
			// framework's default handling still proceeds.
			pref_guesture_swipe_down.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					showAppChooserAcivity(getActivity(), preference);
					return false;
				}
			});
		}

		pref_guesture_swipe_up = findPreference("pref_guesture_swipe_up");
		if (pref_guesture_swipe_up != null) {
			pref_guesture_swipe_up.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					showAppChooserAcivity(getActivity(), preference);
					return false;
				}
			});
		}

		pref_guesture_pinch_in = findPreference("pref_guesture_pinch_in");
		if (pref_guesture_pinch_in != null) {
			pref_guesture_pinch_in.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					showAppChooserAcivity(getActivity(), preference);

					return false;
				}
			});
		}

		pref_guesture_pinch_out = findPreference("pref_guesture_pinch_out");
		if (pref_guesture_pinch_out != null) {
			pref_guesture_pinch_out.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					showAppChooserAcivity(getActivity(), preference);

					return false;
				}
			});
		}

		pref_guesture_desktop_double_tap = findPreference("pref_guesture_desktop_double_tap");
		if (pref_guesture_desktop_double_tap != null) {
			pref_guesture_desktop_double_tap.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					showAppChooserAcivity(getActivity(), preference);
					return false;
				}
			});
		}

		pref_guesture_two_fingers_up = findPreference("pref_guesture_two_fingers_up");
		if (pref_guesture_two_fingers_up != null) {
			pref_guesture_two_fingers_up.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					showAppChooserAcivity(getActivity(), preference);

					return false;
				}
			});
		}

		pref_guesture_two_fingers_down = findPreference("pref_guesture_two_fingers_down");
		if (pref_guesture_two_fingers_down != null) {
			pref_guesture_two_fingers_down.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					showAppChooserAcivity(getActivity(), preference);
					return false;
				}
			});
		}

		pref_guesture_two_fingers_rotate_ccw = findPreference("pref_guesture_two_fingers_rotate_ccw");
		if (pref_guesture_two_fingers_rotate_ccw != null) {
			pref_guesture_two_fingers_rotate_ccw
					.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
						@Override
						public boolean onPreferenceClick(Preference preference) {
							showAppChooserAcivity(getActivity(), preference);

							return false;
						}
					});
		}

		pref_guesture_two_fingers_rotate_cw = findPreference("pref_guesture_two_fingers_rotate_cw");
		if (pref_guesture_two_fingers_rotate_cw != null) {
			pref_guesture_two_fingers_rotate_cw.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					showAppChooserAcivity(getActivity(), preference);

					return false;
				}
			});
		}

		// Wired like the rest, but left out of the isCharge block below, so it never gets the pro
		// layout.
		pref_guesture_long_press_menu_button = findPreference("pref_guesture_long_press_menu_button");
		if (pref_guesture_long_press_menu_button != null) {
			pref_guesture_long_press_menu_button.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					showAppChooserAcivity(getActivity(), preference);
					return false;
				}
			});
		}

		// Runs after the click listeners are attached; when isCharge is false, each of the nine
		// other gesture preferences gets the pro row layout and is passed to
		// SettingsActivity.setupPrimePreferenceClick. These calls do not check for null, so all
		// nine keys must be present in R.xml.preference_gesture.
		if (!isCharge) {
			pref_guesture_swipe_down.setLayoutResource(R.layout.preference_layout_pro);
			SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_guesture_swipe_down);

			pref_guesture_swipe_up.setLayoutResource(R.layout.preference_layout_pro);
			SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_guesture_swipe_up);

			pref_guesture_pinch_in.setLayoutResource(R.layout.preference_layout_pro);
			SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_guesture_pinch_in);

			pref_guesture_pinch_out.setLayoutResource(R.layout.preference_layout_pro);
			SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_guesture_pinch_out);

			pref_guesture_desktop_double_tap.setLayoutResource(R.layout.preference_layout_pro);
			SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_guesture_desktop_double_tap);

			pref_guesture_two_fingers_up.setLayoutResource(R.layout.preference_layout_pro);
			SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_guesture_two_fingers_up);

			pref_guesture_two_fingers_down.setLayoutResource(R.layout.preference_layout_pro);
			SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_guesture_two_fingers_down);

			pref_guesture_two_fingers_rotate_ccw.setLayoutResource(R.layout.preference_layout_pro);
			SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_guesture_two_fingers_rotate_ccw);

			pref_guesture_two_fingers_rotate_cw.setLayoutResource(R.layout.preference_layout_pro);
			SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_guesture_two_fingers_rotate_cw);
		}
	}
	
	@Override
	public final void onResume() {
		super.onResume();

		// Labels indexed by action id; setGuestureSummary reads actions[actionId], so every stored
		// id must be a valid index into this array.
		String[] actions = getResources().getStringArray(R.array.pref_guesture_action_entries);

		if (pref_guesture_swipe_down != null) {
			int actionId = SettingData.getGuestureSwipeDown(mContext);
			setGuestureSummary(mContext, actionId, "pref_guesture_swipe_down_string", pref_guesture_swipe_down, actions);
		}

		if (pref_guesture_swipe_up != null) {
			int actionId = SettingData.getGuestureSwipeUp(mContext);
			setGuestureSummary(mContext, actionId, "pref_guesture_swipe_up_string", pref_guesture_swipe_up, actions);
		}

		// Pinch, double-tap, two-finger and rotate summaries are refreshed only when isCharge is
		// true; otherwise these rows keep their existing summary. Swipe and long-press-menu rows
		// are refreshed either way.
		if (isCharge && pref_guesture_pinch_in != null) {
			int actionId = SettingData.getGuesturePinchIn(mContext);
			setGuestureSummary(mContext, actionId, "pref_guesture_pinch_in_string", pref_guesture_pinch_in, actions);
		}

		if (isCharge && pref_guesture_pinch_out != null) {
			int actionId = SettingData.getGuesturePinchOut(mContext);
			setGuestureSummary(mContext, actionId, "pref_guesture_pinch_out_string", pref_guesture_pinch_out, actions);
		}

		if (isCharge && pref_guesture_desktop_double_tap != null) {
			// Unlike the SettingData getters, this reads the value under the preference's own key
			// through LayoutInflaterUtils.getInt, passing "0" as the default.
			int actionId = LayoutInflaterUtils.getInt(mContext, "pref_guesture_desktop_double_tap", "0");
			// Each call passes a key ending in "_string"; setGuestureSummary uses it only for
			// action id 6.
			setGuestureSummary(mContext, actionId, "pref_guesture_desktop_double_tap_string",
					pref_guesture_desktop_double_tap, actions);
		}

		if (pref_guesture_long_press_menu_button != null) {
			int actionId = LayoutInflaterUtils.getInt(mContext, "pref_guesture_long_press_menu_button", "0");
			setGuestureSummary(mContext, actionId, "pref_guesture_long_press_menu_button_string",
					pref_guesture_long_press_menu_button, actions);
		}

		if (isCharge && pref_guesture_two_fingers_up != null) {
			int actionId = SettingData.getGuestureTwoFingersUp(mContext);
			setGuestureSummary(mContext, actionId, "pref_guesture_two_fingers_up_string", pref_guesture_two_fingers_up,
					actions);
		}

		if (isCharge && pref_guesture_two_fingers_down != null) {
			int actionId = SettingData.getGuestureTwoFingersDown(mContext);
			setGuestureSummary(mContext, actionId, "pref_guesture_two_fingers_down_string",
					pref_guesture_two_fingers_down, actions);
		}

		if (isCharge && pref_guesture_two_fingers_rotate_ccw != null) {
			int actionId = SettingData.getGuestureTwoFingersRotateCCW(mContext);
			setGuestureSummary(mContext, actionId, "pref_guesture_two_fingers_rotate_ccw_string",
					pref_guesture_two_fingers_rotate_ccw, actions);
		}

		if (isCharge && pref_guesture_two_fingers_rotate_cw != null) {
			int actionId = SettingData.getGuestureTwoFingersRotateCW(mContext);
			setGuestureSummary(mContext, actionId, "pref_guesture_two_fingers_rotate_cw_string",
					pref_guesture_two_fingers_rotate_cw, actions);
		}
	}
	
	/**
	 * Picks the summary by action id: 6 shows the third ';'-separated field of the string
	 * SettingData.getNotificationAppsPkg returns for key, 7 shows the name stored in the shortcut
	 * intent, and any other id shows actions[actionId]. For id 7 the key argument is ignored and
	 * preference.getKey() is used instead.
	 */
	public static void setGuestureSummary(Context context, int actionId, String key, Preference preference,
			String[] actions) {
		if (actionId == 6) {
			String pkg = SettingData.getNotificationAppsPkg(context, key);
			String[] names = null;
			// A null string leaves names null, so the summary is not changed.
			if (pkg == null) {
				names = null;
			} else
				names = pkg.split(";");
			if (names != null) {
				try {
					// For "a;b;Label" the split gives three fields and the summary becomes
					// "Label"; with fewer than three fields names[2] throws, the exception is
					// swallowed and the summary stays as it was.
					preference.setSummary(names[2]);
				} catch (Exception e) {

				}
			}
		} else if (actionId == 7) {
			String intent = SettingData.getShortcutIntent(context, preference.getKey());
			String name = null;
			try {
				// parseUri with flags 0 rebuilds the Intent from the stored URI string; the
				// summary falls back to actions[7] when the URI cannot be parsed or has no
				// "shortcut_extra_name" extra, so the array needs at least eight entries.
				Intent i = Intent.parseUri(intent, 0);
				name = i.getStringExtra("shortcut_extra_name");
				if (name == null) {
					name = actions[actionId];
				}
			} catch (URISyntaxException ex) {
				name = actions[actionId];
			}

			preference.setSummary(name);
		} else {
			// Throws ArrayIndexOutOfBoundsException if actionId is negative or not below
			// actions.length; nothing here catches it.
			preference.setSummary(actions[actionId]);
		}
	}

	/**
	 * Forwards the activity and only the preference's key to
	 * AppChooserActivity.showAppChooserAcivity; every click listener in this package, anonymous or
	 * named, ends up here.
	 */
	public static void showAppChooserAcivity(Activity activity, Preference preference) {
		AppChooserActivity.showAppChooserAcivity(activity, preference.getKey());
	}

}
