/*
 * Builds the dock settings screen from an XML preference resource and attaches behaviour to
 * individual entries in onCreate. The background entry opens a separate activity. The icon-count
 * list can reset the dock width margin. The icon-size entry opens a seek-bar dialog whose confirm
 * button saves a scale factor and refreshes the summary. The gesture entry is shown in one of two
 * ways depending on the inherited isCharge flag.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.DockBgSettingActivity;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.CheckBoxPreference;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.setting.sub.IconListPreference;

import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;
import unnamed.PrefsUtil;

public class DockPreFragment extends SettingPreFragment {

    public static final int defaultFlag = 0;
    private Preference pref_dock_icon_size;
    private Preference pref_dock_allow_dock_icon_gesture;

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_dock);
        // Each lookup is null-checked, so the screen still builds if the XML resource lacks this
        // key.
        Preference pref_dock_background = findPreference("pref_dock_background");
        if (pref_dock_background != null) {
            pref_dock_background.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    // Any exception from starting the activity is caught and printed, so a failed
                    // launch leaves the settings screen open.
                    try {
                        startActivity(new Intent(getActivity(), DockBgSettingActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        }

        CheckBoxPreference pref_dock_allow_widgets_in_dock = (CheckBoxPreference) findPreference("pref_dock_allow_widgets_in_dock");
        IconListPreference pref_dock_icons = (IconListPreference) findPreference("pref_dock_icons");
        if (pref_dock_icons != null) {
            // List values are strings, so the profile's hotseat icon count is turned into a string
            // to act as the default choice.
            pref_dock_icons.setDefaultValue(mProfile.numHotseatIcons + "");
            pref_dock_icons.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object newValue) {
                    // The new value arrives as a string and is parsed to an int; a non-numeric
                    // value would throw NumberFormatException here.
                    int numColumns = Integer.parseInt((String) newValue);
                    // With 7 or more dock icons, the stored width margin is forced to "0", and the
                    // change is still accepted by returning true.
                    if (numColumns >= 7) {
                        PrefsUtil.putString(mContext, "pref_dock_width_margin", "0");
                    }
                    return true;
                }
            });
        }
        pref_dock_icon_size = findPreference("pref_dock_icon_size");
        if (pref_dock_icon_size != null) {
            // The stored scale is a fraction shown as a whole percent, truncated by the int cast,
            // so a stored 1.2 appears as "120%".
            int drawerIconSize = (int) (SettingData.getDockIconSize(mContext) * 100);
            pref_dock_icon_size.setSummary(drawerIconSize + "%");
            pref_dock_icon_size.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    final Activity activity = getActivity();
                    DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
                    View v = LayoutInflater.from(builder.params.context).inflate(R.layout.preference_seekbar_drawericonsize, null);
                    final SeekBar myHeightSeekbar1 = (SeekBar) v.findViewById(R.id.drawerIconSizeseekBar);
                    final TextView mytextView1 = (TextView) v.findViewById(R.id.drawerIconSizetextView);
                    int textSize = (int) (SettingData.getDockIconSize(activity) * 100);
                    mytextView1.setText(textSize + "%");
                    // The seek bar counts from 50%, so progress = percent − 50; for example, 100%
                    // gives progress 50.
                    myHeightSeekbar1.setProgress(textSize - 50);
                    myHeightSeekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // This only updates the label live; nothing is saved until the confirm
                            // button is pressed.
                            mytextView1.setText((50 + progress) + "%");
                        }
                    });
                    builder.setTitle(R.string.pref_dock_icon_size_title);
                    builder.setView(v);
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This reverses the offset: progress 30 becomes (30 + 50) / 100.0 =
                            // 0.8, which is stored as a float.
                            float newValue = (float) ((myHeightSeekbar1.getProgress() + 50) / 100.0);
                            // commit() writes synchronously, so the value is persisted before the
                            // summary changes.
                            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                    .putFloat("pref_dock_icon_size", newValue).commit();
                            // The summary is rebuilt from the same progress as the saved value, so
                            // both always match; cancelling leaves them unchanged.
                            pref_dock_icon_size.setSummary((50 + myHeightSeekbar1.getProgress()) + "%");
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                    return false;
                }
            });
        }

        pref_dock_allow_dock_icon_gesture = findPreference("pref_dock_allow_dock_icon_gesture");
        // When isCharge is false, the entry gets the pro layout and the prime-click handler
        // instead of its normal summary.
        if (!isCharge) {
            pref_dock_allow_dock_icon_gesture.setLayoutResource(R.layout.preference_layout_pro);
            SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_dock_allow_dock_icon_gesture);
        } else {
            pref_dock_allow_dock_icon_gesture.setSummary(R.string.pref_dock_allow_dock_icon_gesture_summary);
        }
    }
}
