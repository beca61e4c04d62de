package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * What the launcher does around its home screen: the drawer fades in and out over it; the dock
 * fades away and the pages show as cards while they are edited; a stylus button press on a
 * widget of the widget list is a long press on it.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActionsTest {
    private Launcher launcher;

    @Before
    public void startLauncherWithAllAppsIconInDock() {
        TestApps.install("Mail", "Maps");
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        AppsDrawerTest.settle(launcher);
        ShortcutInfo allApps = new ShortcutInfo(new ComponentName(launcher, Launcher.class),
                Launcher.getIconCache(launcher));
        allApps.title = "Apps";
        TestApps.clearHomeScreen(launcher);
        LauncherModel.addItemToDatabase(launcher, allApps, LauncherSettings.Favorites.CONTAINER_HOTSEAT,
                1000, 2, 0);
        launcher.getModel().startLoader(false, -1);
        AppsDrawerTest.settle(launcher);
    }

    /** The screen draws a frame, and what is queued after it runs. */
    private void drawFrame() {
        launcher.getWindow().getDecorView().getViewTreeObserver().dispatchOnDraw();
        AppsDrawerTest.settle(launcher);
    }

    @Test
    public void drawerFadesInOverTheHomeScreenAndOutOnBack() {
        launcher.getHotseat().getLayout().getChildAt(2, 0).performClick();
        AppsCustomizeTabHost drawer = launcher.getAppsCustomizeTabHost();
        // Shown at once, told that its transition is under way until the fade ends.
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertTrue(drawer.isTransitioning());
        // The fade starts with the first frame drawn after the drawer is laid out.
        AppsDrawerTest.settle(launcher);
        assertTrue(drawer.isTransitioning());
        drawFrame();
        assertFalse(drawer.isTransitioning());
        assertEquals(1f, drawer.getAlpha(), 0.001f);

        launcher.onBackPressed();
        // The home screen is back in charge while the drawer still fades out over it.
        assertFalse(launcher.isAllAppsVisible());
        assertEquals(View.VISIBLE, drawer.getVisibility());
        AppsDrawerTest.settle(launcher);
        assertEquals(View.GONE, drawer.getVisibility());
        assertFalse(drawer.isTransitioning());
    }

    @Test
    public void drawerOpenedAgainWhileFadingOutStaysOpen() {
        View allApps = launcher.getHotseat().getLayout().getChildAt(2, 0);
        allApps.performClick();
        AppsDrawerTest.settle(launcher);
        drawFrame();
        launcher.onBackPressed();
        allApps.performClick();
        AppsDrawerTest.settle(launcher);
        drawFrame();
        AppsCustomizeTabHost drawer = launcher.getAppsCustomizeTabHost();
        assertTrue(launcher.isAllAppsVisible());
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(1f, drawer.getAlpha(), 0.001f);
        assertFalse(drawer.isTransitioning());
    }

    /** Two fingers on the home screen move close together (the pinch that opens the edit mode). */
    private void pinchIn() {
        TestApps.pinchIn(launcher);
        AppsDrawerTest.settle(launcher);
    }

    @Test
    public void editModeFadesTheDockAwayAndShowsThePageCardsUntilThePagesZoomBack() {
        Hotseat dock = launcher.getHotseat();
        pinchIn();
        assertEquals(Workspace$State.OVERVIEW, launcher.getWorkspace().mState);
        assertEquals(0f, dock.getAlpha(), 0.001f);
        assertEquals(View.INVISIBLE, dock.getVisibility());
        // Each page shows its card over a dimmed home screen.
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        assertEquals(1f, page.getBackgroundAlpha(), 0.001f);
        assertEquals(1f, launcher.getWorkspace().getBackgroundAlpha(), 0.001f);

        launcher.onBackPressed();
        // The pages zoom back slowly at first, then fast (the inverse of the zoom out curve).
        assertTrue(page.animate().getInterpolator() instanceof Workspace$InverseZInterpolator);
        AppsDrawerTest.settle(launcher);
        assertEquals(1f, launcher.getWorkspace().getPageAt(0).getScaleX(), 0.001f);
        assertEquals(1f, dock.getAlpha(), 0.001f);
        assertEquals(View.VISIBLE, dock.getVisibility());
        assertEquals(0f, page.getBackgroundAlpha(), 0.001f);
        assertEquals(0f, launcher.getWorkspace().getBackgroundAlpha(), 0.001f);
    }

    private static com.mi.launcher.widget.WidgetCell widgetCell(View v) {
        if (v instanceof com.mi.launcher.widget.WidgetCell) {
            return (com.mi.launcher.widget.WidgetCell) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            com.mi.launcher.widget.WidgetCell cell = widgetCell(((ViewGroup) v).getChildAt(i));
            if (cell != null) {
                return cell;
            }
        }
        return null;
    }

    @Test
    public void aStylusButtonPressOnAWidgetOfTheListLongPressesIt() {
        TestApps.install("Notes");
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName("com.example.notes", "com.example.notes.NotesWidgetProvider");
        provider.initialLayout = android.R.layout.simple_list_item_1;
        provider.label = "Sticky notes";
        provider.providerInfo = new android.content.pm.ActivityInfo();
        provider.providerInfo.packageName = "com.example.notes";
        provider.providerInfo.name = provider.provider.getClassName();
        provider.providerInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        provider.providerInfo.applicationInfo.packageName = "com.example.notes";
        Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).addInstalledProvider(provider);
        // The edit mode's widget panel, its "other" tab, the entry of the system widgets.
        pinchIn();
        EditModeTabHost panel = launcher.findViewById(com.mi.launcher.cool.R.id.edit_mode_tabhost);
        panel.findViewWithTag("other").performClick();
        AppsDrawerTest.settle(launcher);
        EditModePagedView pages = panel.findViewById(com.mi.launcher.cool.R.id.edit_mode_pane_content);
        for (int p = 0; p < pages.getPageCount(); p++) {
            pages.syncPageItems(p, true);
            ViewGroup page = (ViewGroup) pages.getPageAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                if (page.getChildAt(i).getTag() instanceof PendingAddKKWidgetInfo
                        && ((PendingAddKKWidgetInfo) page.getChildAt(i).getTag()).info.appWidgetId == -1000) {
                    page.getChildAt(i).performClick();
                }
            }
        }
        AppsDrawerTest.settle(launcher);
        assertTrue(launcher.isWidgetsViewVisible());
        com.mi.launcher.widget.WidgetCell cell = widgetCell(launcher.mWidgetsView);
        // The picking up itself needs the widget's preview, which the test's package cannot load:
        // the long press is only recorded here.
        boolean[] longPressed = {false};
        cell.setOnLongClickListener(v -> longPressed[0] = true);

        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties()};
        props[0].toolType = MotionEvent.TOOL_TYPE_STYLUS;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
        coords[0].x = cell.getWidth() / 2f;
        coords[0].y = cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, props, coords, 0,
                MotionEvent.BUTTON_SECONDARY, 1, 1, 0, 0, 0, 0);
        assertTrue(cell.dispatchTouchEvent(press));
        press.recycle();
        assertTrue("the press counts as a long press", longPressed[0]);
    }
}
