/*
 * Robolectric cases that drive real touch events through the drag layer. touch() dispatches one
 * event and advances the main looper by 16 ms. pickUpAndMove holds a long press and then moves in
 * four steps. The setup places six example apps: three in the dock, two on the first page and one
 * on the second. The cases check when a held-over icon moves aside, that it moves back when the
 * drag moves on or is cancelled, and that dropping the second page's only icon into the dock
 * removes that page. Each check compares the views' cells with the rows saved in the favorites and
 * screens tables.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * An icon dragged and held over another one on the home screen: the other makes room for it
 * (Workspace$ReorderAlarmListener), keeps its new cell when the icon is dropped there and goes
 * back when the icon moves on; and the end of a drop (Workspace$18) takes away the page it left
 * empty.
 */
@RunWith(RobolectricTestRunner.class)
public class DragReorderTest {
    private Launcher launcher;
    /**
     * The first workspace page, which holds the two icons at (0, 0) and (1, 0).
     */
    private CellLayout page;
    /** The two icons of the first page, at (0, 0) and (1, 0). */
    private View first;
    private View second;

    @Before
    public void start() {
        TestApps.install("Mail", "Maps", "Music", "Notes", "Photos", "Clock");
        // Starts the launcher as the home activity.
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle(launcher);
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
        // Three apps in the dock, two on the first page, one on the second.
        LauncherModel model = launcher.getModel();
        TestApps.clearHomeScreen(launcher);
        ArrayList<AppInfo> apps = new ArrayList<>(model.mBgAllAppsList.data);
        // Sorted by component so that each app lands in the same place on every run.
        apps.sort(java.util.Comparator.comparing(a -> a.componentName));
        int n = 0;
        for (AppInfo app : apps) {
            // Only the installed example apps are placed. Any other entry of the apps list is
            // skipped.
            if (app.componentName.getPackageName().startsWith("com.example.")) {
                // n 0 to 2 go to dock screen 1000 at cell (n, 0). n 3 and 4 go to screen 0 at
                // cells (0, 0) and (1, 0). n = 5 goes to screen 1 at (0, 0), since (5 - 3) / 2 = 1
                // and (5 - 3) % 2 = 0.
                LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app),
                        n < 3 ? LauncherSettings.Favorites.CONTAINER_HOTSEAT : LauncherSettings.Favorites.CONTAINER_DESKTOP,
                        n < 3 ? 1000 : (n - 3) / 2, n < 3 ? n : (n - 3) % 2, 0);
                n++;
            }
        }
        // Screen ids 0 and 1 are added to the model's list of screens, which the rows above refer
        // to.
        model.mBgDataModel.workspaceScreens.add(0L);
        model.mBgDataModel.workspaceScreens.add(1L);
        // The loader runs again so the new rows are bound as views.
        model.startLoader(false, -1);
        TestApps.settle(launcher);
        page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        first = page.getChildAt(0, 0);
        second = page.getChildAt(1, 0);
    }

    /**
     * Set on ACTION_DOWN and reused by later events, so that every event of one gesture shares its
     * down time.
     */
    private long downTime;

    private void touch(int action, int[] at) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent ev = MotionEvent.obtain(downTime, now, action, at[0], at[1], 0);
        launcher.getDragLayer().dispatchTouchEvent(ev);
        ev.recycle();
        // Each event is followed by 16 ms of main-looper time, so that delayed steps the event
        // posts can run.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** A point of a cell of a layout in drag layer coordinates, (dx, dy) from the cell's top left corner. */
    private int[] inCell(CellLayout layout, int cellX, int cellY, int dx, int dy) {
        int[] loc = new int[2];
        // The point is the layout's origin in the drag layer, plus the cell's top-left corner from
        // cellToPoint, plus the offset. For a layout at (0, 200), a corner at (120, 0) and an
        // offset of (6, 6), the result is (126, 206).
        launcher.getDragLayer().getLocationInDragLayer(layout, loc);
        int[] corner = new int[2];
        layout.cellToPoint(cellX, cellY, corner);
        return new int[] {loc[0] + corner[0] + dx, loc[1] + corner[1] + dy};
    }

    private int[] cellCenter(CellLayout layout, int cellX, int cellY) {
        return inCell(layout, cellX, cellY, layout.getCellWidth() / 2, layout.getCellHeight() / 2);
    }

    /** Picks up the icon of a cell and moves it in steps to a point. */
    private void pickUpAndMove(CellLayout layout, int cellX, int cellY, int[] to) {
        int[] from = cellCenter(layout, cellX, cellY);
        touch(MotionEvent.ACTION_DOWN, from);
        // Advancing past the long-press timeout plus 100 ms lets the long press fire and start the
        // drag.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS);
        assertTrue("the long press starts a drag", launcher.mDragController.isDragging());
        for (int step = 1; step <= 4; step++) {
            // Integer steps of a quarter each, so step 4 lands exactly on the target. From x = 100
            // to x = 300 the steps are 150, 200, 250 and 300.
            touch(MotionEvent.ACTION_MOVE, new int[] {from[0] + (to[0] - from[0]) * step / 4, from[1] + (to[1] - from[1]) * step / 4});
        }
    }

    /** Held over the second icon's cell, near its corner (its middle would make a folder). */
    private int[] overSecond() {
        // Six pixels in from the cell's corner.
        return inCell(page, 1, 0, 6, 6);
    }

    private static CellLayout.LayoutParams lp(View v) {
        return (CellLayout.LayoutParams) v.getLayoutParams();
    }

    private int[] savedCell(View v) {
        // Reads cellX and cellY of the favorites row whose id is the view's item id.
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[] {"cellX", "cellY"}, "_id=?", new String[] {String.valueOf(((ItemInfo) v.getTag()).id)}, null)) {
            assertTrue(c.moveToFirst());
            return new int[] {c.getInt(0), c.getInt(1)};
        }
    }

    @Test
    public void anIconHeldOverAnotherMakesItMoveAsideAndBothAreSavedWhereTheyLand() {
        pickUpAndMove(page, 0, 0, overSecond());
        // After 100 ms of hovering, the other icon still holds its cell.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertSame("the other icon waits a moment", second, page.getChildAt(1, 0));
        // By 500 ms in all, it has left (1, 0) and the cell is empty.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse("held, the other icon makes room", lp(second).cellX == 1 && lp(second).cellY == 0);
        assertFalse(page.isOccupied(1, 0));
        // Only the view has moved. The item's cellX stays 1 until the drop.
        assertEquals("not saved yet", 1, ((ItemInfo) second.getTag()).cellX);

        // Dropped at the same point, the dragged icon takes (1, 0), and both icons' saved cells
        // match their new views.
        touch(MotionEvent.ACTION_UP, overSecond());
        TestApps.settle(launcher);
        assertSame(first, page.getChildAt(1, 0));
        int[] moved = {lp(second).cellX, lp(second).cellY};
        assertSame(second, page.getChildAt(moved[0], moved[1]));
        assertTrue(page.isOccupied(moved[0], moved[1]));
        assertEquals(1, savedCell(first)[0]);
        assertEquals(0, savedCell(first)[1]);
        assertEquals(moved[0], savedCell(second)[0]);
        assertEquals(moved[1], savedCell(second)[1]);
        assertEquals(moved[0], ((ItemInfo) second.getTag()).cellX);
    }

    @Test
    public void movingOnToAFreeCellOrCancellingPutsTheIconThatMadeRoomBack() {
        pickUpAndMove(page, 0, 0, overSecond());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(lp(second).cellX == 1 && lp(second).cellY == 0);

        // The page's bottom-right cell is free, since only two icons sit on the page.
        int[] free = cellCenter(page, page.getCountX() - 1, page.getCountY() - 1);
        touch(MotionEvent.ACTION_MOVE, free);
        // Moving on restores the other icon without waiting, and it stays put after another 500
        // ms.
        assertSame("moved on, it goes back", second, page.getChildAt(1, 0));
        assertTrue(page.isOccupied(1, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertSame(second, page.getChildAt(1, 0));

        // Back over it, it makes room again; a cancelled drag puts it back and the dragged icon too.
        touch(MotionEvent.ACTION_MOVE, overSecond());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(lp(second).cellX == 1 && lp(second).cellY == 0);
        // A cancel puts back both the icon that made room and the dragged icon. The dragged icon
        // is visible again, and neither saved cell has changed.
        touch(MotionEvent.ACTION_CANCEL, overSecond());
        TestApps.settle(launcher);
        assertSame(second, page.getChildAt(1, 0));
        assertSame(first, page.getChildAt(0, 0));
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(1, savedCell(second)[0]);
        assertEquals(0, savedCell(first)[0]);
    }

    @Test
    public void aPageLeftEmptyByADropGoesOnceTheIconHasSlidIntoPlace() {
        Workspace workspace = launcher.getWorkspace();
        // The second page holds only one icon.
        workspace.setCurrentPage(1);
        TestApps.settle(launcher);
        CellLayout second = (CellLayout) workspace.getPageAt(1);
        long secondId = workspace.getIdForScreen(second);
        View only = second.getChildAt(0, 0);
        CellLayout dock = launcher.getHotseat().getLayout();
        // The dock's last column, which the assert shows is free.
        int free = dock.getCountX() - 1;
        assertFalse(dock.isOccupied(free, 0));
        pickUpAndMove(second, 0, 0, cellCenter(dock, free, 0));
        touch(MotionEvent.ACTION_UP, cellCenter(dock, free, 0));
        TestApps.settle(launcher);
        assertSame(only, dock.getChildAt(free, 0));
        // Once its only icon is in the dock, the second page is gone. One page remains, showing
        // the first page's same layout.
        assertEquals(1, workspace.getPageCount());
        assertEquals(0, workspace.getCurrentPage());
        assertSame(page, workspace.getPageAt(0));
        // The screen id is removed both from the model's screen list and from the WorkspaceScreens
        // table.
        assertFalse(launcher.getModel().mBgDataModel.workspaceScreens.contains(secondId));
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.WorkspaceScreens.CONTENT_URI,
                null, "_id=?", new String[] {String.valueOf(secondId)}, null)) {
            assertEquals(0, c.getCount());
        }
    }
}
