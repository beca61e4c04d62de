/*
 * Checks that a switch row on a settings screen stores its new value when tapped, and that a
 * refusing listener prevents this. The screen is built from the app's security-and-privacy
 * preference XML and runs under Robolectric. The nested screen inflates that XML, tapRow finds a
 * preference's row in the fragment's list and clicks it, and the one test drives both cases
 * through the same screen. The stored value is read back from the default shared preferences,
 * where the preference writes it.
 */
package com.mi.launcher.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.fragment.BasePreferenceFragment;
import com.mi.launcher.setting.pref.CheckBoxPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A switch row of a settings screen (the app's CheckBoxPreference in a BasePreferenceFragment):
 * tapping it stores the new value in the default preferences, unless the change listener refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsToggleTest {

    /** A settings screen of switch rows, shown the way the settings fragments show theirs. */
    public static class SecurityScreen extends BasePreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Every row the test looks up by key has to be declared in this XML; findPreference
            // returns null for any key it lacks.
            addPreferencesFromResource(R.xml.settings_common_security_and_privacy);
        }
    }

    /**
     * Clicks the row through the ListView instead of calling setChecked, so the fragment's own
     * item-click path runs. Rows are matched by identity of the adapter item, so only this exact
     * preference object counts. A preference with no row in the list fails the test, and the
     * message names its key.
     */
    private static void tapRow(SecurityScreen screen, CheckBoxPreference pref) {
        ListView list = screen.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == pref) {
                // performItemClick needs a view for the row; one is made through the adapter with
                // no recycled view.
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError("row not shown: " + pref.getKey());
    }

    @Test
    public void tappingASwitchRowStoresItUnlessTheListenerRefuses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SecurityScreen screen = new SecurityScreen();
        // commitNow attaches the fragment synchronously, and idling the main looper then lets any
        // work the fragment posted, such as binding its list, run before rows are searched.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        ShadowLooper.idleMainLooper();

        CheckBoxPreference appLock = (CheckBoxPreference) screen.findPreference("pref_common_enable_app_lock");
        assertNotNull(appLock);
        // The app lock must start unchecked, so that a single tap is seen turning it on.
        assertFalse(appLock.isChecked());

        tapRow(screen, appLock);
        assertTrue(appLock.isChecked());
        // The key is read back from the default preferences, which shows that the tap wrote the
        // value and did not just flip the box.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("pref_common_enable_app_lock", false));

        CheckBoxPreference kidZone = (CheckBoxPreference) screen.findPreference("pref_common_enable_kidzone");
        // A listener that returns false vetoes the change. The tap must therefore leave the box
        // unchecked and write nothing. The read's default of false matches either an absent key or
        // a stored false.
        kidZone.setOnPreferenceChangeListener((preference, newValue) -> false);
        tapRow(screen, kidZone);
        assertFalse(kidZone.isChecked());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("pref_common_enable_kidzone", false));
    }
}
