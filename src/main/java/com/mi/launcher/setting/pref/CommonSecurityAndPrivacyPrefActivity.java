/*
 * Hosts the common security and privacy preference fragment in a toolbar activity and saves app
 * selections returned by picker activities into default shared preferences. The theme is chosen
 * from the color mode before super.onCreate so the window and views use it. The fragment is added
 * under the tag SETTINGS_FRAGMENT, which the back stack listener later looks up to retitle the
 * toolbar.
 */
package com.mi.launcher.setting.pref;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.fragment.CommonSecurityAndPrivacyPreFragment;
import com.mi.launcher.setting.fragment.SettingPreFragment;

import unnamed.ThemeHelper;
import unnamed.WindowUtils;

public class CommonSecurityAndPrivacyPrefActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    private Toolbar mToolbar;
    private CommonSecurityAndPrivacyPreFragment topLevelPreferences = null;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 68 stores the returned apps string as the selected applications whenever data
        // came back, whatever the result code. Request 71 stores it as the guest-mode hidden apps
        // only on RESULT_OK.
        if (requestCode != 68) {
            if (requestCode == 71 && resultCode == RESULT_OK) {
                String apps = intent.getStringExtra("intent_key_apps");
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("pref_common_set_hidden_apps_for_guest_mode", apps).commit();
            }
        } else if (intent != null) {
            String apps = intent.getStringExtra("intent_key_apps");
            try {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("pref_common_select_application", apps).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (TextUtils.equals("dark", SettingData.getColorMode(this))) {
            setTheme(R.style.LockDarkTheme);
        } else {
            setTheme(R.style.LockTheme);
        }
        ThemeHelper.applyTheme(this);
        super.onCreate(bundle);
        setContentView(R.layout.appearence_settings_activity);
        WindowUtils.setupDecorView(getWindow().getDecorView(), true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        mToolbar = toolbar;
        setSupportActionBar(toolbar);
        // On recreation the framework restores the fragment itself, so adding it only on a fresh
        // start avoids a duplicate.
        if (bundle == null) {
            topLevelPreferences = new CommonSecurityAndPrivacyPreFragment(0);
            getFragmentManager().beginTransaction().add(R.id.fragment_container, topLevelPreferences, "SETTINGS_FRAGMENT").commit();
        }
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public final void onBackStackChanged() {
                CommonSecurityAndPrivacyPrefActivity activity = CommonSecurityAndPrivacyPrefActivity.this;
                // Each back stack change retitles the toolbar from the fragment tagged
                // SETTINGS_FRAGMENT.
                activity.setActionBarTitle(((SettingPreFragment) activity.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT")).getTitle());
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up button closes the activity.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void setActionBarTitle(String title) {
        Toolbar toolbar = this.mToolbar;
        // The title is ignored until onCreate has stored the toolbar.
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }
}
