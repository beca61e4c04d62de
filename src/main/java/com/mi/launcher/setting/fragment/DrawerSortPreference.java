/*
 * Builds the app-drawer sorting screen, keeping the chosen sort mode in saveTheSortState. That
 * field starts at -1, is loaded from SettingData in onCreate, and then follows the sort list's
 * accepted changes. Sort mode 3 is handled by starting DraggableGridViewPagerTestActivity with
 * request code 301. The list switches to 3 only when onActivityResult receives RESULT_OK for that
 * code. The quick A–Z bar checkbox is enabled only while the mode is 0. The static accessors let
 * code outside an instance read or change these members.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mi.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.sub.IconListPreference;
import com.mi.launcher.util.UIUtil;

public class DrawerSortPreference extends SettingPreFragment {

    /**
     * This is -1 only until onCreate loads the saved sort mode.
     */
    private int saveTheSortState = -1;
    private IconListPreference pref_apps_sort_new_second;
    private CheckBoxPreference pref_drawer_enable_quick_A_Z_bar;

    public static CheckBoxPreference getDrawerQuickAZBarPreference(DrawerSortPreference preference) {
        return preference.pref_drawer_enable_quick_A_Z_bar;
    }

    public static int getSaveTheSortState(DrawerSortPreference preference) {
        return preference.saveTheSortState;
    }

    public static void setSaveTheSortState(DrawerSortPreference preference, int state) {
        preference.saveTheSortState = state;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 301:
                //app sort change
                if (resultCode == Activity.RESULT_OK) {
                    // Mode 3 is not 0, so the A–Z bar is disabled to match the rule applied in
                    // onCreate and the change listener.
                    saveTheSortState = 3;
                    pref_drawer_enable_quick_A_Z_bar.setEnabled(false);
                    pref_apps_sort_new_second.setValue(saveTheSortState + "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_drawer_host_sorting);

        pref_drawer_enable_quick_A_Z_bar = (CheckBoxPreference) findPreference("pref_drawer_enable_quick_A_Z_bar");
        IconListPreference pref_drawer_slide_orientation = (IconListPreference) findPreference("pref_drawer_slide_orientation");
        if (pref_drawer_slide_orientation != null) {
            // The summary is set from the stored orientation here because the change listener only
            // runs on later edits.
            pref_drawer_slide_orientation.setSummary(UIUtil.getDrawerOrientationSummary(mContext,
                    SettingData.getDrawerOrientation(mContext)));
            pref_drawer_slide_orientation.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object newValue) {
                    preference.setSummary(UIUtil.getDrawerOrientationSummary(getActivity(), (String) newValue));
                    return true;
                }
            });
        }

        pref_apps_sort_new_second = (IconListPreference) findPreference("pref_apps_sort_new_second");
        if (pref_apps_sort_new_second != null) {
            pref_apps_sort_new_second.setOnPreferenceChangeListener(
                    new Preference.OnPreferenceChangeListener() {
                        @Override
                        public boolean onPreferenceChange(Preference preference, Object newValue) {
                            int value = Integer.parseInt((String) newValue);
                            // Picking 3 always launches the activity, even when the mode is
                            // already 3.
                            if (value == 3) {
                                Intent intent = new Intent(mContext, DraggableGridViewPagerTestActivity.class);
                                startActivityForResult(intent, 301);
                                // Example: the mode is 0 and the user picks 3. The activity
                                // starts, the listener returns false, and the list stays at 0
                                // until result 301 arrives. If the mode was already 3, the choice
                                // is accepted normally.
                                if (saveTheSortState != 3) {
                                    // keep the previous value until the result arrives
                                    return false;
                                }
                            }
                            saveTheSortState = value;
                            // Example: choosing 1 disables the A–Z bar, and choosing 0 enables it
                            // again.
                            pref_drawer_enable_quick_A_Z_bar.setEnabled(saveTheSortState == 0);
                            return true;
                        }
                    });
        }
        // This runs after the listeners are attached and sets the checkbox's initial enabled state
        // from the saved mode.
        saveTheSortState = SettingData.getAppsSort(getActivity());
        pref_drawer_enable_quick_A_Z_bar.setEnabled(saveTheSortState == 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            ListView list = (ListView) view.findViewById(android.R.id.list);
            if (list != null) {
                // Let the list wrap its content and collapse its siblings.
                ViewGroup.LayoutParams layoutParams = list.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    list.setLayoutParams(layoutParams);
                }
                ViewGroup parent = (ViewGroup) list.getParent();
                if (parent != null && parent.getLayoutParams() != null) {
                    // The parent's layout params are edited in place, so the parent also wraps its
                    // content.
                    parent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View v = parent.getChildAt(i);
                        if (v != list) {
                            ViewGroup.LayoutParams vlp = v.getLayoutParams();
                            if (vlp != null) {
                                // Every sibling except the list is shrunk to a height of 1 pixel,
                                // leaving the list to fill the visible area.
                                vlp.height = 1;
                            }
                        }
                    }
                }
            }
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // These references are cleared on destroy, so onActivityResult and the listeners must not
        // run after this point.
        pref_apps_sort_new_second = null;
        pref_drawer_enable_quick_A_Z_bar = null;
    }
}
