/*
 * Opens the home screen's edit mode by a long press on an empty cell or by a pinch in, then checks
 * its panel and tabs, its add-page button, and leaving it by back or by the home intent. Setup
 * installs two apps, lists screen 0 and reloads the model before each test. Tab indices are read
 * against the order Widgets, Apps, Grid, Effects that the pinch test asserts. The last test adds
 * three built-in items from the Apps tab and follows each new home screen shortcut to the screen
 * it opens.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The edit mode from the home screen: a pinch in (the gesture's default action) opens it with its
 * panel of tabs, and the back or home key returns to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EditModeTest {
    /**
     * Kept so the home key can be sent through newIntent.
     */
    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void start() {
        TestApps.install("Mail", "Maps");
        controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        launcher = controller.get();
        LauncherModel model = launcher.getModel();
        model.mBgDataModel.workspaceScreens.add(0L);
        model.startLoader(false, -1);
        TestApps.settle(launcher);
    }

    /** Two fingers on the home screen move from far apart to close together. */
    private void pinchIn() {
        TestApps.pinchIn(launcher);
        TestApps.settle(launcher);
    }

    @Test
    public void aLongPressOnAnEmptyCellOpensTheEditMode() {
        Workspace workspace = launcher.getWorkspace();
        CellLayout page = (CellLayout) workspace.getPageAt(workspace.getCurrentPage());
        int[] at = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(page, at);
        int[] cell = new int[2];
        // Centre of the bottom-right cell, in the page's own coordinates; adding the page's place
        // in the drag layer gives the touch point.
        page.cellToCenterPoint(page.getCountX() - 1, page.getCountY() - 1, cell);
        assertNull("the cell is empty", page.getChildAt(page.getCountX() - 1, page.getCountY() - 1));
        // The down and the up share one down time, as one gesture.
        long down = android.os.SystemClock.uptimeMillis();
        FolderTest.touch(launcher, down, MotionEvent.ACTION_DOWN, at[0] + cell[0], at[1] + cell[1]);
        // Idling past the long-press timeout, with 100 ms spare, lets the long press fire while
        // the finger is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS);
        FolderTest.touch(launcher, down, MotionEvent.ACTION_UP, at[0] + cell[0], at[1] + cell[1]);
        TestApps.settle(launcher);
        assertEquals(Workspace$State.OVERVIEW, workspace.mState);
        // The flag records that the edit mode came from a long press; back clears it.
        assertTrue(launcher.isLongClickEditMode);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.edit_mode_tabhost).getVisibility());

        launcher.onBackPressed();
        TestApps.settle(launcher);
        assertEquals(Workspace$State.NORMAL, workspace.mState);
        assertFalse(launcher.isLongClickEditMode);
    }

    /**
     * Collects only direct children that are TextViews, in child order; nested views are not
     * searched.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) group.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void pinchInOpensTheEditModeWithItsTabsAndBackLeavesIt() {
        Workspace workspace = launcher.getWorkspace();
        assertEquals(Workspace$State.NORMAL, workspace.mState);
        pinchIn();

        assertEquals(Workspace$State.OVERVIEW, workspace.mState);
        EditModeTabHost panel = launcher.findViewById(R.id.edit_mode_tabhost);
        assertNotNull("the edit panel is shown", panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, launcher.getOverviewDelePanel().getVisibility());
        ViewGroup tabs = panel.findViewById(R.id.edit_mode_tabs_container);
        // These indices are used below: 2 is Grid, 3 is Effects, and in the last test 1 is Apps.
        assertEquals(List.of("Widgets", "Apps", "Grid", "Effects"), texts(tabs));
        // The widgets show first, with their own tabs (clock, weather, stacks, other).
        EditModePagedView pages = panel.findViewById(R.id.edit_mode_pane_content);
        assertEquals(EditModePagedView$ContentType.WIDGET, pages.getContentType());
        assertTrue(tabs.getChildAt(0).isSelected());
        ViewGroup widgetTabs = panel.findViewById(R.id.edit_mode_widget_tabs_container);
        assertEquals(View.VISIBLE, widgetTabs.getVisibility());
        // The widget sub-tabs show exactly the titles in EditModeTabHost.WIDGET_TABS, in that
        // order.
        assertEquals(List.of(EditModeTabHost.WIDGET_TABS), texts(widgetTabs));
        assertTrue("widget pages are built", pages.getPageCount() > 0);

        // The effects tab shows the live effects in place of the pages.
        tabs.getChildAt(3).performClick();
        TestApps.settle(launcher);
        assertEquals(EditModePagedView$ContentType.LIVE_EFFECT, pages.getContentType());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.effect_container_view).getVisibility());
        assertEquals(View.GONE, widgetTabs.getVisibility());
        // The grid tab shows the screen grid choices.
        tabs.getChildAt(2).performClick();
        TestApps.settle(launcher);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.edit_mode_screen_layout).getVisibility());
        // assertNotEquals accepts both GONE and INVISIBLE for the hidden effects view.
        assertNotEquals(View.VISIBLE, panel.findViewById(R.id.effect_container_view).getVisibility());

        launcher.onBackPressed();
        TestApps.settle(launcher);
        assertEquals(Workspace$State.NORMAL, workspace.mState);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.GONE, launcher.getOverviewDelePanel().getVisibility());
        // Leaving the edit mode scales page 0 back to full size.
        assertEquals(1f, workspace.getPageAt(0).getScaleX(), 0.001f);

        // Once more; the home key leaves it too.
        pinchIn();
        assertEquals(Workspace$State.OVERVIEW, workspace.mState);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // A new home intent to the running launcher stands for a press of the home key.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        TestApps.settle(launcher);
        assertEquals(Workspace$State.NORMAL, workspace.mState);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void addPageOfTheEditModeAddsASavedEmptyPageAndGoesToIt() {
        Workspace workspace = launcher.getWorkspace();
        // The new page is appended, so its index equals the count taken before.
        int pages = workspace.getChildCount();
        pinchIn();
        launcher.getOverviewDelePanel().findViewById(R.id.overview_add_page).performClick();
        CellLayout added = (CellLayout) workspace.getChildAt(pages);
        // Read before settle, while the fade-in is still running; after settle the alpha is 1.
        assertTrue("its card fades in", added.getBackgroundAlpha() < 1f);
        TestApps.settle(launcher);
        assertEquals(pages + 1, workspace.getChildCount());
        assertEquals(1f, added.getBackgroundAlpha(), 0.001f);
        // The workspace moves to the new page.
        assertEquals(pages, workspace.getNextPage());
        // The new page takes the overview scale the other pages have.
        assertEquals(workspace.getChildAt(0).getScaleX(), added.getScaleX(), 0.001f);
        // Exactly one row in the screens table holds the new page's id.
        try (android.database.Cursor c = launcher.getContentResolver().query(
                LauncherSettings.WorkspaceScreens.CONTENT_URI, null, LauncherSettings.WorkspaceScreens._ID + "=?",
                new String[] {String.valueOf(workspace.getIdForScreen(added))}, null)) {
            assertEquals("the page is saved", 1, c.getCount());
        }
    }

    @Test
    public void theSettingsToolBoxAndPointsItemsPutOnTheHomeScreenOpenTheirScreens() {
        pinchIn();
        EditModeTabHost panel = launcher.findViewById(R.id.edit_mode_tabhost);
        ((ViewGroup) panel.findViewById(R.id.edit_mode_tabs_container)).getChildAt(1).performClick();
        TestApps.settle(launcher);
        EditModePagedView pages = panel.findViewById(R.id.edit_mode_pane_content);
        String[] titles = {launcher.getString(R.string.kk_setting),
                launcher.getString(R.string.kk_tool_box_widget_title), launcher.getString(R.string.app_prime_points)};
        for (String title : titles) {
            View item = BuiltinWidgetsTest.findText(pages, title);
            assertTrue(title, item instanceof PagedViewIcon);
            // Each click puts that item on the home screen; the loop below finds the shortcuts
            // there.
            item.performClick();
        }
        launcher.onBackPressed();
        TestApps.settle(launcher);
        org.robolectric.Shadows.shadowOf(launcher).clearNextStartedActivities(); // the first start's guide

        // Parallel to titles by index: settings, tool box, points.
        Class<?>[] screens = {com.mi.launcher.setting.pref.SettingsActivity.class,
                com.mi.toolbox.SystemToolsActivity.class, com.mi.prime.PrimeActivity.class};
        for (int i = 0; i < titles.length; i++) {
            View shortcut = BuiltinWidgetsTest.findText(launcher.getWorkspace(), titles[i]);
            assertTrue(titles[i] + " is on the home screen", shortcut instanceof BubbleTextView);
            shortcut.performClick();
            Intent started = org.robolectric.Shadows.shadowOf(launcher).getNextStartedActivity();
            assertNotNull(titles[i], started);
            // Resolving the intent names the activity it opens, so the check holds without
            // launching it.
            android.content.pm.ResolveInfo screen = launcher.getPackageManager().resolveActivity(started, 0);
            assertNotNull(titles[i] + " opens a screen", screen);
            assertEquals(screens[i].getName(), screen.activityInfo.name);
            // Builds and sets up each screen from its intent, so a screen that fails on start
            // fails the test.
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), started).setup();
        }
    }
}
