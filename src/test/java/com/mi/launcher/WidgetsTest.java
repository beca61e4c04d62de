/*
 * Robolectric tests that register one resizable weather widget provider with the shadow
 * AppWidgetManager and start a home launcher. placeWidget puts a widget on the first page by
 * writing it straight into the launcher's database and reloading. The first test turns a list
 * entry into a pending item, finds the loaded host view, and drags it onto the remove target with
 * touches sent to the drag layer. The second long-presses the widget, picks resize from the quick
 * action menu and drags the frame's right edge. touch keeps the last ACTION_DOWN's time, so the
 * moves and the up that follow belong to the same gesture.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Widgets on the home screen from the launcher's start: a system widget installed through the
 * AppWidgetManager is described as a pending item, bound through the launcher's app widget host,
 * saved, shown on the workspace by the model, and removed again through the remove target.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private static final ComponentName PROVIDER =
            new ComponentName("com.example.weather", "com.example.weather.WeatherWidgetProvider");

    private Launcher launcher;
    private ShadowAppWidgetManager widgets;

    /**
     * The provider is registered before the launcher is built, and RESIZE_BOTH lets the resize
     * test widen it.
     */
    @Before
    public void installWidgetAndStart() {
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = PROVIDER;
        provider.initialLayout = android.R.layout.simple_list_item_1;
        provider.label = "Weather";
        provider.resizeMode = AppWidgetProviderInfo.RESIZE_BOTH;
        widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        widgets.addInstalledProvider(provider);
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle(launcher);
    }

    /**
     * Searches every page's item container for the host view with the id; returns null once the
     * widget has been removed.
     */
    private AppWidgetHostView hostViewOf(int appWidgetId) {
        for (ShortcutAndWidgetContainer c : launcher.getWorkspace().getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < c.getChildCount(); i++) {
                View v = c.getChildAt(i);
                if (v instanceof AppWidgetHostView && ((AppWidgetHostView) v).getAppWidgetId() == appWidgetId) {
                    return (AppWidgetHostView) v;
                }
            }
        }
        return null;
    }

    /**
     * Down time of the gesture in progress: set by each ACTION_DOWN and reused by the moves and
     * the up after it.
     */
    private long downTime;

    private void touch(int action, int[] at) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        // Each event goes to the drag layer, then 16 ms of main-looper time passes so work posted
        // in response can run.
        MotionEvent ev = MotionEvent.obtain(downTime, now, action, at[0], at[1], 0);
        launcher.getDragLayer().dispatchTouchEvent(ev);
        ev.recycle();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /**
     * The view's centre in drag layer coordinates, the space touch sends its events in.
     */
    private int[] centerInDragLayer(View v) {
        int[] loc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(v, loc);
        return new int[] {loc[0] + v.getWidth() / 2, loc[1] + v.getHeight() / 2};
    }

    /**
     * Binds a widget of the installed provider through the launcher's app widget host and saves it
     * alone on the first page at the cell, in place of the default layout; the model reads the
     * page again. Returns its id.
     */
    private int placeWidget(int cellX, int cellY, int spanX, int spanY) {
        // The id comes from the launcher's own host and is bound to PROVIDER on the shadow before
        // the item is saved, so the loader finds a bound widget.
        int appWidgetId = launcher.getAppWidgetHost().allocateAppWidgetId();
        widgets.bindAppWidgetId(appWidgetId, PROVIDER);
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(appWidgetId, PROVIDER);
        item.spanX = spanX;
        item.spanY = spanY;
        // Clearing first leaves the widget alone on page 0. Screen id 0 is added to the model's
        // screen list before the loader reads the pages again.
        TestApps.clearHomeScreen(launcher);
        LauncherModel.addItemToDatabase(launcher, item, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, cellX, cellY);
        launcher.getModel().mBgDataModel.workspaceScreens.add(0L);
        launcher.getModel().startLoader(false, -1);
        TestApps.settle(launcher);
        return appWidgetId;
    }

    @Test
    public void systemWidgetIsBoundThroughTheHostShownAndRemovedFreeingItsCells() {
        // The widget list's entry for the installed provider becomes a pending system widget.
        AppWidgetProviderInfo installed = AppWidgetManager.getInstance(launcher).getInstalledProviders().get(0);
        LauncherAppWidgetProviderInfo entry = new LauncherAppWidgetProviderInfo();
        entry.provider = installed.provider;
        entry.spanX = 2;
        entry.spanY = 1;
        entry.minSpanX = 1;
        entry.minSpanY = 1;
        PendingAddWidgetInfo pending = new PendingAddWidgetInfo(launcher, entry);
        assertEquals("a system widget is item type 4", 4, pending.itemType);
        assertEquals(PROVIDER, pending.componentName);
        assertEquals(Process.myUserHandle(), pending.user.getUser());
        assertEquals(2, pending.spanX);
        assertEquals(1, pending.spanY);

        // Bound through the launcher's app widget host, saved on the first page and loaded.
        int appWidgetId = placeWidget(1, 2, pending.spanX, pending.spanY);
        LauncherModel model = launcher.getModel();

        AppWidgetHostView view = hostViewOf(appWidgetId);
        assertNotNull("the bound widget is on the workspace", view);
        assertEquals(PROVIDER, view.getAppWidgetInfo().provider);
        // The page is the host view's grandparent; a 2 x 1 widget at (1, 2) covers (1, 2) and (2,
        // 2).
        CellLayout page = (CellLayout) view.getParent().getParent();
        assertTrue(page.isOccupied(1, 2));
        assertTrue("the widget takes both of its cells", page.isOccupied(2, 2));

        // Long press picks it up; dropped on the remove target it goes, with its cells and its id.
        LauncherAppWidgetInfo shown = (LauncherAppWidgetInfo) view.getTag();
        int[] start = centerInDragLayer(view);
        touch(MotionEvent.ACTION_DOWN, start);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS);
        int[] remove = centerInDragLayer(launcher.findViewById(com.mi.launcher.cool.R.id.delete_target_text));
        for (int step = 1; step <= 4; step++) {
            touch(MotionEvent.ACTION_MOVE, new int[] {start[0] + (remove[0] - start[0]) * step / 4,
                    start[1] + (remove[1] - start[1]) * step / 4});
        }
        touch(MotionEvent.ACTION_UP, remove);
        TestApps.settle(launcher);

        // The up lands on the remove target's centre; afterwards the host view, both cells and the
        // model entry under the item's id must all be gone.
        assertNull(hostViewOf(appWidgetId));
        assertFalse(page.isOccupied(1, 2));
        assertFalse(page.isOccupied(2, 2));
        assertFalse(model.mBgDataModel.itemsIdMap.containsKey(shown.id));
    }

    @Test
    public void resizeFromTheQuickActionMenuWidensTheWidgetByItsDraggedEdgeSavesItAndTellsTheWidget() {
        // A 1 x 1 widget at (0, 2), so widening it by two cells makes it 3 x 1, also taking (1, 2)
        // and (2, 2).
        int appWidgetId = placeWidget(0, 2, 1, 1);
        launcher.getWindow().getDecorView().requestLayout(); // at the window's own size from here on
        TestApps.idleLoader();
        AppWidgetHostView view = hostViewOf(appWidgetId);
        CellLayout page = (CellLayout) view.getParent().getParent();
        int[] at = centerInDragLayer(view);
        // A long press released without moving leaves the quick action menu open. Picking it with
        // 104 is expected to bring up the resize frame looked up next.
        touch(MotionEvent.ACTION_DOWN, at);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS);
        touch(MotionEvent.ACTION_UP, at);
        QuickActionTest.pick(launcher.getWorkspace().mQuickAction, 104);

        // The frame's right handle, dragged two cells to the right.
        AppWidgetResizeFrame frame = QuickActionTest.resizeFrame(launcher);
        QuickActionTest.dragHandle(launcher, frame, true, 2 * page.getCellWidth());

        // After the drag, the layout params span 3 x 1, the view is three cell widths wide, the
        // frame matches it, and the saved spanX is 3.
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) view.getLayoutParams();
        assertEquals(3, lp.cellHSpan);
        assertEquals(1, lp.cellVSpan);
        assertEquals(3 * page.getCellWidth(), view.getWidth());
        assertTrue(page.isOccupied(2, 2));
        assertEquals(view.getWidth(), frame.getWidth());
        assertEquals(3, QuickActionTest.savedInt(launcher, ((ItemInfo) view.getTag()).id, "spanX"));
        // The width option sent to the widget is in dp: three cell widths over density, less the
        // default padding over density, each truncated. For example, 120 px cells at density 2
        // with 16 px padding a side give 180 - 16 = 164.
        float density = launcher.getResources().getDisplayMetrics().density;
        android.graphics.Rect padding = AppWidgetHostView.getDefaultPaddingForWidget(launcher, PROVIDER, null);
        assertEquals((int) (3 * page.getCellWidth() / density) - (int) ((padding.left + padding.right) / density),
                AppWidgetManager.getInstance(launcher).getAppWidgetOptions(appWidgetId)
                        .getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH));
    }
}
