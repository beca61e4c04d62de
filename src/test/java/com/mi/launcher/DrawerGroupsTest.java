/*
 * Robolectric cases for drawer groups across several activities: settings, the groups screen and a
 * group's editor. follow() checks the class of a started intent and builds that activity. The
 * editor's result is handed back to the groups screen with receiveResult, much as the system would
 * do for a start-for-result. The cases then open the launcher's drawer with AppsDrawerTest helpers
 * and check its tabs and pages. The first three cases use group rows 1, 2 and 3 in turn. The last
 * case holds AsyncTask work in a paused executor to check that leaving the editor before its app
 * load runs leaves it with no apps.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.util.UIUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdLifecycleHelper;

/**
 * A drawer group from the settings' drawer page: the groups screen opens a group's editor, where
 * it is named and given apps; the drawer then shows it as a tab with those apps.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerGroupsTest {
    private Launcher launcher;

    @Before
    public void start() {
        TestApps.install(AppsDrawerTest.APPS);
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        AppsDrawerTest.settle(launcher);
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
    }

    /**
     * Asserts that the intent was started and targets the expected class. It then builds and sets
     * up that activity with the same intent and idles the main looper so work posted at start
     * runs.
     */
    static <T extends Activity> T follow(Intent started, Class<T> expected) {
        assertNotNull(started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        T next = Robolectric.buildActivity(expected, started).setup().get();
        ShadowLooper.idleMainLooper();
        return next;
    }

    /**
     * Finds the row with this key on the settings' current page and taps it.
     */
    static void tapRow(SettingsActivity settings, String key) {
        SettingsFromLauncherTest.tapRow(SettingsFromLauncherTest.page(settings), key);
    }

    /** Ticks the apps of these titles in the group editor's list, once it is filled. */
    static void tickApps(AppsDrawerGroupSelectAppsActivity editor, String... titles) {
        // Builds a fresh view for each adapter row and reads the AppInfo in its tag. A row is
        // clicked when its title is one of the given ones.
        ListView apps = appList(editor);
        for (int i = 0; i < apps.getAdapter().getCount(); i++) {
            View row = apps.getAdapter().getView(i, null, apps);
            if (List.of(titles).contains(((AppInfo) row.getTag()).title.toString())) {
                row.performClick();
            }
        }
    }

    /** Waits for the editor's app list, which a background task fills. */
    private static ListView appList(AppsDrawerGroupSelectAppsActivity editor) {
        // Polls up to 100 times. Each round sleeps 50 ms of real time so the background task can
        // run, then advances the main looper 50 ms so the result it posts is delivered. That makes
        // about 5 seconds at most. If the list is still empty then, it is returned empty and
        // nothing fails here.
        ListView list = editor.findViewById(R.id.group_applist);
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that sleep cleared.
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        return list;
    }

    @Test
    public void aGroupMadeInTheSettingsShowsAsADrawerTabWithItsApps() {
        // Groups are a prime entry of the settings.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putBoolean(AdLifecycleHelper.KEY_PRIME_USER, true).commit();
        // This gesture action call is what starts the settings; the next line checks the started
        // intent's class.
        UIUtil.startGestureAction(9, launcher, 3, null, null, null);
        SettingsActivity settings = follow(shadowOf(launcher).getNextStartedActivity(), SettingsActivity.class);
        tapRow(settings, "drawer");
        tapRow(settings, "pref_drawer_group");
        AppsDrawerGroupsActivity groups = follow(shadowOf(settings).getNextStartedActivity(),
                AppsDrawerGroupsActivity.class);
        ListView groupRows = groups.findViewById(R.id.groups_list);
        // Row 0 is all apps and rows 1 to 4 are the groups.
        assertEquals("all apps, then the four groups", 5, groupRows.getAdapter().getCount());

        // Clicks row 1, the first group, with no view.
        groupRows.performItemClick(null, 1, 1);
        Intent edit = shadowOf(groups).getNextStartedActivityForResult().intent;
        AppsDrawerGroupSelectAppsActivity editor = follow(edit, AppsDrawerGroupSelectAppsActivity.class);
        ((EditText) editor.findViewById(R.id.group_edit)).setText("Work");
        tickApps(editor, "Mail", "Notes");
        editor.findViewById(R.id.done).performClick();
        assertTrue(editor.isFinishing());
        // Handing the editor's result to the groups screen lets row 1 show the new name and its
        // shown state.
        shadowOf(groups).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        View row = groupRows.getAdapter().getView(1, null, groupRows);
        assertEquals("Work", ((TextView) row.findViewById(R.id.group_title)).getText().toString());
        assertTrue("the group is shown", row.findViewById(R.id.group_icon).isSelected());
        // Settling lets the launcher pick up the changed groups before the drawer opens.
        AppsDrawerTest.settle(launcher);

        // The drawer: a tab for the group, whose pages hold its apps.
        AppsCustomizeTabHost drawer = AppsDrawerTest.openDrawer(launcher);
        List<String> tabs = new ArrayList<>();
        View workTab = null;
        // Collects every tab title and keeps the tab titled Work for the click below.
        for (int i = 0; i < drawer.mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) drawer.mTabsContainer.getChildAt(i);
            tabs.add(tab.getText().toString());
            if ("Work".contentEquals(tab.getText())) {
                workTab = tab;
            }
        }
        assertEquals(View.VISIBLE, drawer.mTabsContainer.getVisibility());
        // There are exactly two tabs: all apps first, then the new group.
        assertEquals(List.of(launcher.getString(R.string.all_apps_button_label), "Work"), tabs);
        workTab.performClick();
        AppsDrawerTest.settle(launcher);
        AppsCustomizePagedView pane = drawer.mAppsCustomizePane;
        List<String> shown = new ArrayList<>();
        AppsDrawerTest.collect((android.view.ViewGroup) pane.getPageAt(pane.getCurrentPage()), shown);
        // The group's current page shows only its two ticked apps, in this order.
        assertEquals(List.of("Mail", "Notes"), shown);
        // The group keeps its apps in All apps too (its keep-apps box was left checked).
        assertTrue(AppsDrawerTest.shownApps(pane).containsAll(List.of(AppsDrawerTest.APPS)));
        // After the click, the current tab's tag is no longer "APPS".
        assertFalse(drawer.getCurrentTabTag().equals("APPS"));
    }

    /** The drawer's tab titles, or none while the tab bar hides. */
    private static List<String> tabs(AppsCustomizeTabHost drawer) {
        // Returns an empty list while the tab bar is not visible, so a hidden bar compares equal
        // to having no tabs.
        List<String> tabs = new ArrayList<>();
        if (drawer.mTabsContainer.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < drawer.mTabsContainer.getChildCount(); i++) {
                tabs.add(((TextView) drawer.mTabsContainer.getChildAt(i)).getText().toString());
            }
        }
        return tabs;
    }

    @Test
    public void aGroupNotKeepingItsAppsTakesThemOutOfAllAppsUntilItIsHidden() {
        // The groups screen is built directly, without going through the settings.
        AppsDrawerGroupsActivity groups = Robolectric.buildActivity(AppsDrawerGroupsActivity.class).setup().get();
        ListView groupRows = groups.findViewById(R.id.groups_list);
        // The all-apps row opens no editor.
        groupRows.performItemClick(null, 0, 0);
        // No editor is started for row 0.
        assertEquals(null, shadowOf(groups).getNextStartedActivityForResult());

        groupRows.performItemClick(null, 2, 2);
        Intent edit = shadowOf(groups).getNextStartedActivityForResult().intent;
        AppsDrawerGroupSelectAppsActivity editor = follow(edit, AppsDrawerGroupSelectAppsActivity.class);
        // The keep-apps row turns its box off.
        editor.findViewById(R.id.group_iskeepapps).performClick();
        // The keep-apps box was turned off first, so Maps should leave All apps.
        tickApps(editor, "Maps");
        editor.findViewById(R.id.done).performClick();
        AppsDrawerTest.settle(launcher);
        AppsCustomizeTabHost drawer = AppsDrawerTest.openDrawer(launcher);
        // The group kept its default title, Group2, since no name was typed.
        assertEquals(List.of(launcher.getString(R.string.all_apps_button_label), "Group2"), tabs(drawer));
        List<String> shown = AppsDrawerTest.shownApps(drawer.mAppsCustomizePane);
        // Maps appears once among the shown apps.
        assertEquals("only in its group's page", 1, java.util.Collections.frequency(shown, "Maps"));
        drawer.mTabsContainer.getChildAt(1).performClick();
        List<String> groupPage = new ArrayList<>();
        AppsDrawerTest.collect((android.view.ViewGroup) drawer.mAppsCustomizePane.getPageAt(
                drawer.mAppsCustomizePane.getCurrentPage()), groupPage);
        assertEquals(List.of("Maps"), groupPage);
        // Closes the drawer before the group is hidden.
        launcher.onBackPressed();

        // Hidden on the groups screen (its eye, then confirm): no tab, the app back in All apps.
        shadowOf(groups).receiveResult(edit, shadowOf(editor).getResultCode(), null);
        View row = groupRows.getAdapter().getView(2, null, groupRows);
        // Tapping the row's eye opens a confirm dialog, and its positive button hides the group.
        row.findViewById(R.id.group_icon).performClick();
        androidx.appcompat.app.AlertDialog confirm =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppsDrawerTest.settle(launcher);
        drawer = AppsDrawerTest.openDrawer(launcher);
        // With no group shown, the tab bar hides and Maps is back among the apps.
        assertEquals(List.of(), tabs(drawer));
        assertTrue(AppsDrawerTest.shownApps(drawer.mAppsCustomizePane).contains("Maps"));
    }

    @Test
    public void underSuggestionsAGroupsPageStillShowsItsAppsFromItsFirstCell() {
        AppsDrawerGroupsActivity groups = Robolectric.buildActivity(AppsDrawerGroupsActivity.class).setup().get();
        ListView groupRows = groups.findViewById(R.id.groups_list);
        // A group the other cases leave alone (the groups keep their apps from case to case).
        groupRows.performItemClick(null, 3, 3);
        AppsDrawerGroupSelectAppsActivity editor = follow(shadowOf(groups).getNextStartedActivityForResult().intent,
                AppsDrawerGroupSelectAppsActivity.class);
        tickApps(editor, "Mail", "Notes");
        editor.findViewById(R.id.done).performClick();
        AppsDrawerTest.settle(launcher);

        // An app installed just now is suggested above the apps.
        AppsDrawerTest.installJustNow(launcher, "Radio");
        AppsDrawerTest.settle(launcher);
        AppsCustomizeTabHost drawer = AppsDrawerTest.openDrawer(launcher);
        AppsCustomizePagedView pane = drawer.mAppsCustomizePane;
        // The newly installed app makes the drawer show suggestions.
        assertFalse("suggestions show", pane.mSuggestApps.isEmpty());

        drawer.mTabsContainer.getChildAt(1).performClick();
        AppsDrawerTest.settle(launcher);
        android.view.ViewGroup page = (android.view.ViewGroup) pane.getPageAt(pane.getCurrentPage());
        List<String> shown = new ArrayList<>();
        AppsDrawerTest.collect(page, shown);
        assertEquals(List.of("Mail", "Notes"), shown);
        // Even with suggestions present, the group's first app sits in cell (0, 0) of its page.
        CellLayout.LayoutParams first = (CellLayout.LayoutParams) AppsDrawerTest.appIcon(page, "Mail").getLayoutParams();
        assertEquals("the first app takes the first cell", 0, first.cellX);
        assertEquals(0, first.cellY);
    }

    @Test
    public void leavingAGroupsEditorBeforeItsAppsLoadStopsTheLoad() {
        // A PausedExecutorService holds AsyncTask background work until runAll, so the editor can
        // be destroyed before its app load has run.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        AppsDrawerGroupsActivity groups = Robolectric.buildActivity(AppsDrawerGroupsActivity.class).setup().get();
        ((ListView) groups.findViewById(R.id.groups_list)).performItemClick(null, 1, 1);
        ActivityController<AppsDrawerGroupSelectAppsActivity> editor = Robolectric.buildActivity(
                AppsDrawerGroupSelectAppsActivity.class, shadowOf(groups).getNextStartedActivityForResult().intent).setup();
        // The editor is destroyed before its load runs.
        editor.pause().stop().destroy();
        // The load runs only now. Idling the main looper then delivers whatever it posts back.
        background.runAll();
        ShadowLooper.idleMainLooper();
        // The destroyed editor reports no apps.
        assertEquals("the gone screen loads no apps", null, AppsDrawerGroupSelectAppsActivity.getApps(editor.get()));
        background.shutdown();
    }
}
