/*
 * Maps the chosen spinner position to a folder name in themeDirs and compares it with the stored
 * choice. Only when the two differ is the new name stored, the fragment marked for refresh and the
 * lists reloaded.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

/**
 * Test builds only: the theme folder of the test server chosen in the spinner is stored
 * ("theme_test_theme_name") and the theme lists reload.
 */
public final class TestThemeSelectedListener implements AdapterView.OnItemSelectedListener {
    private final ThemeFragment fragment;
    private final Context context;
    private final String[] themeDirs;

    public TestThemeSelectedListener(ThemeFragment fragment, Context context, String[] themeDirs) {
        this.fragment = fragment;
        this.context = context;
        this.themeDirs = themeDirs;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions that have no entry in themeDirs, for example when the spinner lists
        // more items than the array holds.
        if (position < 0 || position >= themeDirs.length) {
            return;
        }
        // "Themes2" stands in when nothing is stored yet, so choosing "Themes2" first does not
        // trigger a reload.
        String current = PreferenceManager.getDefaultSharedPreferences(context).getString("theme_test_theme_name", "Themes2");
        // A Spinner also reports its initial selection, so this check keeps an unchanged choice
        // from reloading the lists.
        if (themeDirs[position].equals(current)) {
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("theme_test_theme_name", themeDirs[position]).apply();
        fragment.needRefresh = true;
        fragment.refreshThemes();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
