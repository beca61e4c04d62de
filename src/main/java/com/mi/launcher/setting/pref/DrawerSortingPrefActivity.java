/*
 * Dialog-styled activity that hosts the DrawerSortPreference fragment under the tag
 * SETTINGS_FRAGMENT. It picks the drawer sort theme from the color mode and adds the fragment only
 * on a fresh start, since a recreated activity gets it back from the framework. In dark mode it
 * paints the dialog background with the dark mode color.
 */
package com.mi.launcher.setting.pref;

import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.mi.launcher.BaseCompatActivity;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.fragment.DrawerSortPreference;
import com.mi.launcher.setting.fragment.SettingPreFragment;

public class DrawerSortingPrefActivity extends BaseCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    private DrawerSortPreference topLevelPreferences = null;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (TextUtils.equals("dark", SettingData.getColorMode(this))) {
            setTheme(R.style.drawer_sort_dark_theme);
        } else {
            setTheme(R.style.drawer_sort_theme);
        }
        setContentView(R.layout.settings_dialog_layout);
        if (bundle == null) {
            topLevelPreferences = new DrawerSortPreference();
            getFragmentManager().beginTransaction().add(R.id.fragment_container, topLevelPreferences, "SETTINGS_FRAGMENT").commit();
        }
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public final void onBackStackChanged() {
                ((SettingPreFragment) getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT")).getTitle();
            }
        });
        // Only dark mode changes the background; light mode keeps the layout's own.
        RelativeLayout background = (RelativeLayout) findViewById(R.id.settings_dialog_bg);
        if (TextUtils.equals("dark", SettingData.getColorMode(this))) {
            background.setBackgroundColor(getResources().getColor(R.color.dark_mode_background));
        }
    }
}
