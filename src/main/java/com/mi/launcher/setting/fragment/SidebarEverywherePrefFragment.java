package com.mi.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.Preference;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.pref.CheckBoxPreference;

/**
 * Settings of the sidebar's drag handle shown over other apps: its opacity
 * ("drag_handle_opacity", stored by FolderPreFragment$2) and whether it is fully transparent;
 * choosing an opacity unticks the transparency.
 */
public class SidebarEverywherePrefFragment extends SettingPreFragment {
    private CheckBoxPreference dragHandleTransparent;

    public static CheckBoxPreference getDragHandleTransparent(SidebarEverywherePrefFragment fragment) {
        return fragment.dragHandleTransparent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_sidebar_everywhere);
        dragHandleTransparent = (CheckBoxPreference) findPreference("drag_handle_transparent");
        Preference opacity = findPreference("drag_handle_opacity");
        if (opacity != null) {
            opacity.setOnPreferenceChangeListener(new FolderPreFragment$2(4, this));
        }
    }
}
