/*
 * Opens the drawer by a swipe up on a launcher with six test apps whose install times differ by
 * one day, then drives the drawer's menu into the sort screen, the drawer settings and the
 * hide-apps chooser. pickFromDrawerMenu stops the launcher as the started screen covers it, and
 * comeBack restarts and resumes it, so each trip to another screen must pair the two in that
 * order. Drawer contents are read through drawerApps, which keeps only the six test apps. The
 * order the drawer shows, or whether an app is still there, is then checked against the saved
 * setting.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.fragment.DrawerPreFragment;
import com.mi.launcher.setting.pref.DrawerSortingActivity;
import com.mi.launcher.setting.pref.DrawerSortingPrefActivity;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.widget.SimpleDropDownAdapter$DropDownItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLifecycleHelper;

/**
 * The drawer's menu and what its screens change, as a user reaches them: the drawer opened by a
 * swipe up on the home screen, its menu button tapped, the screens it opens used, and the launcher
 * come back to.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {
    /**
     * Kept beside the activity so the tests can move it through pause, stop, restart and resume by
     * hand.
     */
    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void startLauncherWithSixApps() {
        TestApps.install(AppsDrawerTest.APPS);
        // Installed one day apart, in the order of APPS.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (int i = 0; i < AppsDrawerTest.APPS.length; i++) {
            // Each app's package is looked up as com.example plus its lowercased name; adding i
            // times 86_400_000 ms (one day) makes APPS[0] the oldest install and the last entry
            // the newest.
            pm.getInternalMutablePackageInfo("com.example." + AppsDrawerTest.APPS[i].toLowerCase()).firstInstallTime =
                    1_700_000_000_000L + i * 86_400_000L;
        }
        controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        launcher = controller.get();
        AppsDrawerTest.settle(launcher);
        // Robolectric keeps started intents in a queue, so the guide would otherwise be the first
        // one read by later checks.
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
    }

    /** A swipe up on the home screen: the drawer's apps, in their order. */
    private List<String> swipeUpToDrawer() {
        SettingsFromLauncherTest.swipe(launcher, true);
        AppsDrawerTest.settle(launcher);
        // Fails fast if the swipe did not open the drawer, before its contents are read.
        assertTrue(launcher.isAllAppsVisible());
        return drawerApps();
    }

    private List<String> drawerApps() {
        List<String> apps = AppsDrawerTest.shownApps(launcher.getAppsCustomizeTabHost().mAppsCustomizePane);
        // Drops every entry not among the six test apps; retainAll keeps the remaining names in
        // the drawer's order.
        apps.retainAll(List.of(AppsDrawerTest.APPS));
        return apps;
    }

    /** Taps the drawer's menu button and the entry of the menu that reads title. */
    private void pickFromDrawerMenu(int title) {
        View button = launcher.getAppsCustomizeTabHost().findViewById(R.id.apps_customize_menu_button);
        // The button must be on screen; a hidden button could still take performClick and pass.
        assertTrue(button.isShown());
        button.performClick();
        ListPopupWindow menu = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(menu.isShowing());
        ListView rows = menu.getListView();
        ListAdapter adapter = rows.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row's item is a SimpleDropDownAdapter$DropDownItem, whose title field is the
            // row's text.
            titles.add(((SimpleDropDownAdapter$DropDownItem) adapter.getItem(i)).title);
        }
        // The menu has exactly two rows, sort then settings, so the indexOf below always finds the
        // asked-for row.
        assertEquals(List.of(launcher.getString(R.string.drawer_menu_sort),
                launcher.getString(R.string.drawer_menu_settings)), titles);
        int row = titles.indexOf(launcher.getString(title));
        // The row view comes from the adapter itself, since the popup's list may not have laid out
        // its children.
        rows.performItemClick(adapter.getView(row, null, rows), row, adapter.getItemId(row));
        // Picking a row closes the popup.
        assertFalse(menu.isShowing());
        // The screen the entry started covers the launcher.
        controller.pause().stop();
    }

    /** Back in the launcher from the screens started over it. */
    private void comeBack() {
        // settle then lets any work posted on the return finish before the drawer is read.
        controller.restart().resume();
        AppsDrawerTest.settle(launcher);
    }

    @Test
    public void theMenuOpensTheSortScreenWhoseOrderTheDrawerTakesAndTheDrawerSettings() {
        // With no sort chosen, the drawer lists the apps by title.
        assertEquals(List.of("Clock", "Mail", "Maps", "Music", "Notes", "Photos"), swipeUpToDrawer());
        pickFromDrawerMenu(R.string.drawer_menu_sort);
        DrawerSortingPrefActivity sorting = SettingsFromLauncherTest.follow(launcher, DrawerSortingPrefActivity.class);
        PreferenceFragment page = (PreferenceFragment) sorting.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
        // The custom order is for prime users: others are sent to the prime screen.
        SettingsFromLauncherTest.tapRow(page, "pref_apps_sort_new_second");
        // Custom sort without the prime flag starts the prime screen and leaves the saved sort
        // untouched.
        SettingsFromLauncherTest.pickListRow(ShadowDialog.getLatestDialog(), launcher.getString(R.string.sort_style_custom));
        assertEquals("com.mi.prime.PrimeActivity", shadowOf(sorting).getNextStartedActivity().getComponent().getClassName());
        // 0 is the sort value before any choice.
        assertEquals(0, SettingData.getAppsSort(launcher));
        SettingsFromLauncherTest.tapRow(page, "pref_apps_sort_new_second");
        SettingsFromLauncherTest.pickListRow(ShadowDialog.getLatestDialog(), launcher.getString(R.string.sort_style_install_earliest));
        // Install earliest is saved as 2.
        assertEquals(2, SettingData.getAppsSort(launcher));
        sorting.finish();
        comeBack();
        // Earliest first gives APPS itself, since install times rise with the index.
        assertEquals(List.of(AppsDrawerTest.APPS), drawerApps());

        pickFromDrawerMenu(R.string.drawer_menu_settings);
        SettingsActivity settings = SettingsFromLauncherTest.follow(launcher, SettingsActivity.class);
        // The settings screen opens straight on the drawer's page.
        assertTrue(SettingsFromLauncherTest.page(settings) instanceof DrawerPreFragment);
    }

    @Test
    public void sortAppsInTheDrawerSettingsOpensTheSortScreenWhoseOrderTheDrawerTakes() {
        swipeUpToDrawer();
        pickFromDrawerMenu(R.string.drawer_menu_settings);
        SettingsActivity settings = SettingsFromLauncherTest.follow(launcher, SettingsActivity.class);
        // From the drawer settings this key opens the sorting list screen, not the choice dialog
        // of the sort screen.
        SettingsFromLauncherTest.tapRow(SettingsFromLauncherTest.page(settings), "pref_apps_sort_new_second");
        DrawerSortingActivity sorting = SettingsFromLauncherTest.follow(settings, DrawerSortingActivity.class);
        ListView rows = sorting.findViewById(R.id.sorting_list_view);
        // Latest installed first.
        rows.getAdapter().getView(1, null, rows).performClick();
        // A pick finishes the sorting screen by itself, with no back press.
        assertTrue(sorting.isFinishing());
        comeBack();
        // Latest first is APPS reversed: the last entry, Clock, was installed last.
        assertEquals(List.of("Clock", "Photos", "Notes", "Music", "Maps", "Mail"), drawerApps());
    }

    @Test
    public void appsHiddenInTheSettingsLeaveTheDrawerOnComingBack() {
        // Hidden apps is a prime user's setting (as the billing screen records after a purchase).
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putBoolean(AdLifecycleHelper.KEY_PRIME_USER, true).commit();
        // Maps is checked first so that its absence afterwards comes from the hiding.
        assertTrue(swipeUpToDrawer().contains("Maps"));
        hideInDrawerSettings("Maps");
        assertEquals(List.of("Clock", "Mail", "Music", "Notes", "Photos"), drawerApps());
    }

    @Test
    public void anAppHiddenWhosePackageEndsWithAnotherAppsNameLeavesThatOtherAppInTheDrawer() {
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putBoolean(AdLifecycleHelper.KEY_PRIME_USER, true).commit();
        // This package ends with com.example.maps, the Maps app's package, so hiding it must not
        // match Maps by that suffix.
        TestApps.install(new android.content.ComponentName("com.acom.example.maps",
                "com.acom.example.maps.MainActivity"), "Old Maps");
        // The added-package broadcast makes the launcher pick up the new app before the drawer
        // opens.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                android.net.Uri.fromParts("package", "com.acom.example.maps", null)));
        AppsDrawerTest.settle(launcher);
        swipeUpToDrawer();
        hideInDrawerSettings("Old Maps");
        // Maps is still listed; Old Maps is never among these names, since drawerApps keeps only
        // APPS.
        assertEquals(List.of("Clock", "Mail", "Maps", "Music", "Notes", "Photos"), drawerApps());
    }

    /** From the open drawer's menu: Settings, Hide apps, the app of this title hidden, and back home. */
    private void hideInDrawerSettings(String title) {
        pickFromDrawerMenu(R.string.drawer_menu_settings);
        SettingsActivity settings = SettingsFromLauncherTest.follow(launcher, SettingsActivity.class);
        SettingsFromLauncherTest.tapRow(SettingsFromLauncherTest.page(settings), "pref_hide_apps");
        HideAppsShowActivity hidden = SettingsFromLauncherTest.follow(settings, HideAppsShowActivity.class);
        SettingsFromLauncherTest.hideInChooser(hidden, title);
        // The chooser is finished before the settings screen under it, top of the stack first,
        // then the launcher comes back.
        hidden.finish();
        settings.finish();
        comeBack();
    }
}
