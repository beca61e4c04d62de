/*
 * Deprecated sidebar settings screen that inflates its preference XML, titles itself with the
 * application name, and hands changes of the sidebar style list to a ThemePreFragment$4 built with
 * this fragment and 6.
 */
package com.mi.launcher.setting.fragment;

import android.os.Bundle;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.sub.IconListPreference;

@Deprecated
public class SidebarPreFragment extends SettingPreFragment {

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.application_name);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.preference_sidebar);
        IconListPreference sidebar_style_pref = (IconListPreference) findPreference("pref_sidebar_style");
        if (sidebar_style_pref != null) {
            sidebar_style_pref.setOnPreferenceChangeListener(new ThemePreFragment$4(this, 6));
        }
    }
}
