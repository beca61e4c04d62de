/*
 * Builds the app-drawer sorting screen from an XML preference resource. It caches a sort mode that
 * decides whether the quick A–Z bar checkbox is usable, and only mode 0 enables it. The cached
 * mode is loaded from SettingData in onCreate and exposed through static accessors so helper
 * listener classes can read and change it. It is forced to 3 when an activity started with request
 * code 301 returns RESULT_OK. onCreateView shrinks the preference list and its container to fit
 * their content.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.sub.IconListPreference;
import com.mi.launcher.util.UIUtil;

public class DrawerSortingPreference extends SettingPreFragment
{
    /**
     * Sort-mode list; onCreate gives it a DockPreFragment$2 listener in mode 2, and
     * onActivityResult writes its value directly.
     */
    private IconListPreference pref_apps_sort_new_second;
    private CheckBoxPreference pref_drawer_enable_quick_A_Z_bar;
    /**
     * Last known sort mode; -1 until onCreate loads the stored value, and 0 is the only value that
     * enables the A–Z bar.
     */
    private int saveTheSortState = -1;

    /**
     * Static accessors let helper listener classes reach the private fields; before onCreate runs
     * the checkbox field is still null.
     */
    public static CheckBoxPreference getDrawerQuickAZBarPreference(DrawerSortingPreference preference)
    {
        return preference.pref_drawer_enable_quick_A_Z_bar;
    }

    public static int getSaveTheSortState(DrawerSortingPreference preference)
    {
        return preference.saveTheSortState;
    }

    public static void setSaveTheSortState(DrawerSortingPreference preference, int drawer_enable_quick)
    {
        preference.saveTheSortState = drawer_enable_quick;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 301 switches to mode 3; a cancelled or other result
        // leaves the cached mode and list value unchanged. Example: RESULT_OK sets state 3, greys
        // out the A–Z bar and stores the string "3" in the sort list.
        if(requestCode == 301 && resultCode == Activity.RESULT_OK)
        {
            saveTheSortState = 3;
            pref_drawer_enable_quick_A_Z_bar.setEnabled(false);
            pref_apps_sort_new_second.setValue((new StringBuilder()).append(saveTheSortState).toString());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_drawer_sorting);

        pref_drawer_enable_quick_A_Z_bar = (CheckBoxPreference)findPreference("pref_drawer_enable_quick_A_Z_bar");

        IconListPreference listPreference1 = (IconListPreference)findPreference("pref_drawer_slide_orientation");
        if (listPreference1 != null)
        {
            // Summary shows the current drawer orientation, formatted by UIUtil from the stored
            // setting.
            listPreference1.setSummary(UIUtil.getDrawerOrientationSummary(mContext, SettingData.getDrawerOrientation(mContext)));
            listPreference1.setOnPreferenceChangeListener(new ThemePreFragment$4 (this, 3));
        }

        pref_apps_sort_new_second = (IconListPreference)findPreference("pref_apps_sort_new_second");
        if(pref_apps_sort_new_second != null)
        {
            pref_apps_sort_new_second.setOnPreferenceChangeListener(new DockPreFragment$2(this, 2));
        }
        // Loaded after the listeners are attached; e.g. a stored sort of 2 disables the A–Z
        // checkbox, while 0 enables it.
        saveTheSortState = SettingData.getAppsSort(getActivity());
        pref_drawer_enable_quick_A_Z_bar.setEnabled(saveTheSortState == 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (v != null)
        {
            ListView lv = (ListView)v.findViewById(android.R.id.list);
            if (lv != null)
            {
                android.view.ViewGroup.LayoutParams params = lv.getLayoutParams();
                if (params != null)
                {
                    // The list takes only the height of its rows.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lv.setLayoutParams(params);
                }
                ViewGroup parent = (ViewGroup)lv.getParent();
                if (parent != null)
                {
                    ViewGroup.LayoutParams params2 = parent.getLayoutParams();
                    if (params2 != null)
                    {
                        params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // Every sibling of the list in the same parent is squeezed to 1 px high so
                        // the wrapped list sets the container's height; params2 is edited in place
                        // rather than passed back through setLayoutParams.
                        for (int i = 0; i < parent.getChildCount(); i++)
                        {
                            View child = parent.getChildAt(i);
                            if (child != lv)
                            {
                                ViewGroup.LayoutParams params3 = child.getLayoutParams();
                                if (params3 != null)
                                {
                                    params3.height = 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        return v;
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Releases the preference references once the fragment is destroyed.
        pref_apps_sort_new_second = null;
        pref_drawer_enable_quick_A_Z_bar = null;
    }

}
