/*
 * Checks that applying a zip theme from the installed-themes view reaches the launcher: once the
 * main looper has run, the launcher's default preferences hold the folder preview style and
 * background set for that theme.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * First-commit handlers joined to the launcher: the theme-apply observer (Launcher$6).
 */
@RunWith(RobolectricTestRunner.class)
public class JoinedHandlersTest {
    private Launcher launcher;

    @Before
    public void start() {
        TestApps.install("Mail", "Maps");
        launcher = TestApps.startOnEmptyPage();
    }

    @Test
    public void aZipThemeAppliedInTheInstalledTabGivesTheLauncherItsFolderPresetsAndNames() {
        ThemeInstalledView installed = new ThemeInstalledView(launcher, null);
        ThemeDataBeans theme = new ThemeDataBeans();
        theme.mThemeName = "Square";
        theme.mThemePackageName = "com.mi.launcher.rounded.squre";
        theme.mIsZipTheme = true;
        // The theme goes into the view's own list, so applyTheme(0) selects it by index 0.
        installed.mThemeDataList.add(theme);
        installed.applyTheme(0);
        // The preferences are read only after the main looper has drained, so any work the apply
        // posted to the main thread has run first.
        ShadowLooper.idleMainLooper();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        assertEquals("grid3", prefs.getString("pref_key_folder_preview_style", null));
        assertEquals("8", prefs.getString("pref_key_folder_preview_background", null));
    }
}
