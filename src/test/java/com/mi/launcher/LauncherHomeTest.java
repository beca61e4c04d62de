/*
 * Drives the launcher activity in Robolectric the way a user would, then checks the home screen's
 * views and the model's saved items after each gesture. The setup installs six apps and starts the
 * activity with the home intent. It then replaces the saved home screen with its own items, three
 * in the dock and the rest on pages 0 and 1, and reloads the model. The touch helpers build
 * MotionEvents that share one down time, send them to the drag layer and advance the main looper,
 * so long presses, drags and swipes pass through the launcher's own touch handling. Tests then
 * read layout params, item info and the model's maps to see where an icon went.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The home screen through the launcher activity: its pages and dock with the icons of installed
 * apps, tapping, swiping, dragging an icon to another cell or to the remove target, and the back
 * and home keys.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherHomeTest {
    /**
     * Titles of the apps installed before each test. icon() finds views by these titles and
     * returns the first match, so a duplicate title would hide the second icon.
     */
    private static final String[] APPS = {"Mail", "Maps", "Music", "Notes", "Photos", "Clock"};

    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void installAppsAndStart() {
        TestApps.install(APPS);
        // setup() takes the activity through create, start and resume, so the workspace and model
        // exist before the layout below is saved.
        controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        launcher = controller.get();
        // Lets the first load and bind finish, so the clearing below is not undone by a bind that
        // is still queued.
        TestApps.settle(launcher);
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide

        // The model now knows the apps. The first three go to the dock, two on the first page and
        // one on the second, as saved items in place of the default layout; the model reads them
        // and binds them to the launcher.
        LauncherModel model = launcher.getModel();
        // Clears the saved home screen first, so after the reload only the items added in this
        // loop are left.
        TestApps.clearHomeScreen(launcher);
        // Sorts a copy, so the model's own list keeps its order and only this loop sees the sorted
        // one.
        ArrayList<AppInfo> apps = new ArrayList<>(model.mBgAllAppsList.data);
        // Sorting by component name makes placement independent of install order, so every run
        // puts the same apps in the dock.
        apps.sort(java.util.Comparator.comparing(a -> a.componentName));
        int n = 0;
        for (AppInfo app : apps) {
            // Only the test apps are placed; any other launchable activity the package manager
            // lists is left off the home screen.
            if (!app.componentName.getPackageName().startsWith("com.example.")) {
                continue;
            }
            ShortcutInfo item = new ShortcutInfo(app);
            if (n < 3) {
                // The first three items go to the dock at cellX 0, 1 and 2 of row 0, which leaves
                // the dock's later cells free for the dock test.
                LauncherModel.addItemToDatabase(launcher, item, LauncherSettings.Favorites.CONTAINER_HOTSEAT,
                        1000, n, 0);
            } else {
                // For n = 3, 4, 5 this gives page (n-3)/2 = 0, 0, 1 and cellX (n-3)%2 = 0, 1, 0,
                // all in row 0. Page 0 then holds two icons and page 1 holds one, and the bottom
                // rows stay empty.
                LauncherModel.addItemToDatabase(launcher, item, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                        (n - 3) / 2, (n - 3) % 2, 0);
            }
            n++;
        }
        // Registers screen ids 0 and 1, so the pages that hold the saved desktop items exist when
        // the loader binds them.
        model.mBgDataModel.workspaceScreens.add(0L);
        model.mBgDataModel.workspaceScreens.add(1L);
        // Reloads from the saved items. The second settle lets the bind reach the views before any
        // test looks at them.
        model.startLoader(false, -1);
        TestApps.settle(launcher);
    }

    /** Runs what is queued (loads, binds, animations) and lays the screen out. */

    /** Every icon of the home screen pages and the dock. */
    private ArrayList<BubbleTextView> icons() {
        // Gathers icons from every page and from the dock. Only BubbleTextView children are kept,
        // and any other child view is skipped.
        ArrayList<BubbleTextView> icons = new ArrayList<>();
        for (ShortcutAndWidgetContainer c : launcher.getWorkspace().getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < c.getChildCount(); i++) {
                if (c.getChildAt(i) instanceof BubbleTextView) {
                    icons.add((BubbleTextView) c.getChildAt(i));
                }
            }
        }
        return icons;
    }

    private BubbleTextView icon(String title) {
        for (BubbleTextView v : icons()) {
            // contentEquals compares the characters of the view's CharSequence text, so spans or a
            // non-String text still match a plain title.
            if (title.contentEquals(v.getText())) {
                return v;
            }
        }
        // Null means no icon has that title; the removal tests depend on this.
        return null;
    }

    /** An icon on the first home screen page. */
    private BubbleTextView iconOnFirstPage() {
        // Page 0 is taken by index, not by screen id. The icon returned is the first
        // BubbleTextView in child order, which is one of the two icons the setup put on that page.
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        ShortcutAndWidgetContainer c = page.getShortcutsAndWidgets();
        for (int i = 0; i < c.getChildCount(); i++) {
            if (c.getChildAt(i) instanceof BubbleTextView) {
                return (BubbleTextView) c.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Touches go to the drag layer, so points are in its coordinates. For example, a view at (100,
     * 200) that is 80×90 gives (140, 245).
     */
    private int[] centerInDragLayer(View v) {
        int[] loc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(v, loc);
        return new int[] {loc[0] + v.getWidth() / 2, loc[1] + v.getHeight() / 2};
    }

    /**
     * The down time of the current gesture. It is set on ACTION_DOWN and reused for each MOVE and
     * UP, because every event of one gesture carries the same down time.
     */
    private long downTime;

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        // Builds the event with meta state 0, meaning no modifier keys are held.
        MotionEvent ev = MotionEvent.obtain(downTime, now, action, x, y, 0);
        launcher.getDragLayer().dispatchTouchEvent(ev);
        ev.recycle();
        // Advancing the main looper by 16 ms after each event moves the clock forward and runs
        // what the touch posted, such as long-press checks and scroll steps.
        ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Holds the finger on a point until the long press fires. */
    private void longPress(int[] at) {
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        // Idles past the long-press timeout with a 100 ms margin, so the posted long-press check
        // fires while the finger is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L,
                java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Moves the held finger in steps to a point and lifts it there. */
    private void dragTo(int[] from, int[] to) {
        // Moves in four equal steps. From (0, 0) to (100, 40) the points are (25, 10), (50, 20),
        // (75, 30) and (100, 40), so the last move lands on the target before the finger lifts.
        for (int step = 1; step <= 4; step++) {
            touch(MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * step / 4f,
                    from[1] + (to[1] - from[1]) * step / 4f);
        }
        touch(MotionEvent.ACTION_UP, to[0], to[1]);
        // Lets drop animations and saves of the item's new place finish before the test reads
        // them.
        TestApps.settle(launcher);
    }

    private void swipe(float fromX, float toX, float y) {
        // A swipe is DOWN, five MOVEs and UP. Each event advances the clock by 16 ms, so the whole
        // swipe spans about 96 ms of uptime.
        touch(MotionEvent.ACTION_DOWN, fromX, y);
        for (int step = 1; step <= 5; step++) {
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 5f, y);
        }
        touch(MotionEvent.ACTION_UP, toX, y);
        TestApps.settle(launcher);
    }

    @Test
    public void homeScreenShowsPagesAndDockWithInstalledApps() {
        Workspace workspace = launcher.getWorkspace();
        // The launcher opens on page 0.
        assertTrue(workspace.getPageCount() >= 1);
        assertEquals(0, workspace.getCurrentPage());
        for (String app : APPS) {
            BubbleTextView v = icon(app);
            assertNotNull(app + " has an icon", v);
            // A non-null icon means the view got a drawable from the bound item, not just a title.
            assertNotNull(app + "'s icon is drawn", v.getIcon());
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        CellLayout hotseat = launcher.getHotseat().getLayout();
        assertTrue("the dock holds icons", hotseat.getShortcutsAndWidgets().getChildCount() > 0);
        View dockIcon = hotseat.getShortcutsAndWidgets().getChildAt(0);
        // The dock view's tag is its ItemInfo, and its container tells dock from page.
        assertEquals(LauncherSettings.Favorites.CONTAINER_HOTSEAT, ((ItemInfo) dockIcon.getTag()).container);
        // The drop target bar only shows while something is dragged.
        assertNotEquals(View.VISIBLE, launcher.findViewById(com.mi.launcher.cool.R.id.drag_target_bar).getVisibility());
    }

    @Test
    public void tappingAnIconStartsItsApp() {
        BubbleTextView mail = icon("Mail");
        // performClick goes through the launcher's click handling. Robolectric records the intent
        // instead of starting an app, and getNextStartedActivity returns it.
        mail.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.MainActivity"), started.getComponent());
        // Checks the flag bit alone with a mask, so other flags on the intent do not matter.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void tappingTheIconOfAVanishedAppShowsAMessage() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves the intent. That makes the start fail once the package is removed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The view is looked up before the package is removed, while its icon is still on screen.
        BubbleTextView notes = icon("Notes");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.notes");
        notes.performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // The message shown is compared with the launcher's own string resource, not with a
        // literal.
        assertEquals(launcher.getString(com.mi.launcher.cool.R.string.activity_not_found),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingAnAppTakesItsIconOffTheHomeScreen() {
        assertNotNull(icon("Photos"));
        // Removing the package from the package manager alone sends no notice. The
        // ACTION_PACKAGE_REMOVED broadcast with a package: URI is what makes the model drop the
        // app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.photos");
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.photos")));
        TestApps.settle(launcher);
        assertNull(icon("Photos"));
        // Mail still being present shows that only the removed package's icon went.
        assertNotNull(icon("Mail"));
    }

    @Test
    public void swipingChangesThePageAndBackAndHomeReturnToTheFirst() {
        Workspace workspace = launcher.getWorkspace();
        // The setup put one icon on page 1, so at least two pages exist.
        assertTrue("two pages to swipe between", workspace.getPageCount() >= 2);
        int w = workspace.getWidth();
        // Swipes across the middle of the workspace's height.
        int y = workspace.getTop() + workspace.getHeight() / 2;
        // A right-to-left swipe from 90% to 10% of the width goes to the next page. With w = 480
        // it runs from x = 432 to x = 48.
        swipe(w * 0.9f, w * 0.1f, y);
        assertEquals(1, workspace.getCurrentPage());
        // The scroll equals page 1's offset only once the settle has run the snap animation to its
        // end.
        assertEquals(workspace.getScrollForPage(1), workspace.getScrollX());

        // A drag too short for a fling or a page change snaps back to the same page.
        swipe(w * 0.5f, w * 0.5f + 20, y);
        assertEquals(1, workspace.getCurrentPage());

        // Back while on a page other than the first returns to page 0, as the asserts below check.
        controller.get().onBackPressed();
        TestApps.settle(launcher);
        assertEquals(0, workspace.getCurrentPage());
        assertEquals(0, workspace.getScrollX());

        swipe(w * 0.9f, w * 0.1f, y);
        assertEquals(1, workspace.getCurrentPage());
        // A new home intent while the launcher is in front, as a press of the home key delivers
        // it.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        TestApps.settle(launcher);
        assertEquals(0, workspace.getCurrentPage());
    }

    @Test
    public void longPressPicksAnIconUpAndDropMovesItToAFreeCell() {
        BubbleTextView v = iconOnFirstPage();
        ShortcutInfo info = (ShortcutInfo) v.getTag();
        // An icon's parent is the page's ShortcutAndWidgetContainer, whose parent is the
        // CellLayout page.
        CellLayout page = (CellLayout) v.getParent().getParent();
        int[] start = centerInDragLayer(v);
        longPress(start);
        // The drag controller is read directly, to tell a started drag apart from a plain press.
        assertTrue("the long press starts a drag", launcher.mDragController.isDragging());
        assertEquals(View.VISIBLE,
                launcher.findViewById(com.mi.launcher.cool.R.id.drag_target_bar).getVisibility());

        // The last cell of the page is free.
        int cellX = page.getCountX() - 1;
        // The setup used only row 0, so the bottom-right cell is free; the assert below checks
        // this.
        int cellY = page.getCountY() - 1;
        assertFalse(page.isOccupied(cellX, cellY));
        int[] target = new int[2];
        // cellToCenterPoint gives the cell's center in page coordinates, and adding the page's
        // place in the drag layer converts it. A center of (400, 560) on a page at (0, 80) becomes
        // (400, 640).
        page.cellToCenterPoint(cellX, cellY, target);
        int[] pageLoc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(page, pageLoc);
        dragTo(start, new int[] {pageLoc[0] + target[0], pageLoc[1] + target[1]});

        assertFalse(launcher.mDragController.isDragging());
        // These are the view's live layout params, read after the drop.
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
        assertEquals(cellX, lp.cellX);
        assertEquals(cellY, lp.cellY);
        // The item's saved place follows.
        assertEquals(cellX, info.cellX);
        assertEquals(cellY, info.cellY);
        assertEquals(LauncherSettings.Favorites.CONTAINER_DESKTOP, info.container);
        assertEquals(launcher.getWorkspace().getIdForScreen(page), info.screenId);
        // getChildAt by cell returns the view that occupies it, so this confirms the cell map and
        // not only the params.
        assertSame(v, page.getChildAt(cellX, cellY));
        assertEquals(View.VISIBLE, v.getVisibility());
        assertTrue(page.isOccupied(cellX, cellY));
    }

    @Test
    public void anIconDroppedOnAFreeDockCellMovesIntoTheDock() {
        BubbleTextView v = iconOnFirstPage();
        ItemInfo info = (ItemInfo) v.getTag();
        CellLayout dock = launcher.getHotseat().getLayout();
        // The setup filled dock cells 0 to 2, so the last column is used; the assert checks that
        // it is free.
        int free = dock.getCountX() - 1;
        assertFalse(dock.isOccupied(free, 0));
        int[] start = centerInDragLayer(v);
        longPress(start);
        int[] cell = new int[2];
        dock.cellToCenterPoint(free, 0, cell);
        int[] dockLoc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(dock, dockLoc);
        dragTo(start, new int[] {dockLoc[0] + cell[0], dockLoc[1] + cell[1]});
        assertSame(v, dock.getChildAt(free, 0));
        assertEquals(LauncherSettings.Favorites.CONTAINER_HOTSEAT, info.container);
        assertEquals(free, info.cellX);
        // Dock items carry the dock's screen id rather than a page id.
        assertEquals(dock.mHotseatScreenId, info.screenId);
    }

    /** Moves a picked-up icon from start, in steps, to the home screen's right edge, and returns that point. */
    private int[] moveToRightEdge(int[] start) {
        // Moves a held drag to 4 px inside the workspace's right edge at half its height. It sends
        // no UP, so the caller must have started a drag and must end it.
        Workspace workspace = launcher.getWorkspace();
        int[] wsLoc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(workspace, wsLoc);
        int[] edge = {wsLoc[0] + workspace.getWidth() - 4, wsLoc[1] + workspace.getHeight() / 2};
        for (int step = 1; step <= 4; step++) {
            touch(MotionEvent.ACTION_MOVE, start[0] + (edge[0] - start[0]) * step / 4f,
                    start[1] + (edge[1] - start[1]) * step / 4f);
        }
        return edge;
    }

    @Test
    public void holdingAnIconAtThePageEdgeTurnsThePageAndDropsItThere() {
        Workspace workspace = launcher.getWorkspace();
        BubbleTextView v = iconOnFirstPage();
        ItemInfo info = (ItemInfo) v.getTag();
        int[] start = centerInDragLayer(v);
        longPress(start);
        int[] edge = moveToRightEdge(start);
        // Held there, the next page comes after a moment.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        // After 300 ms the page has not started to turn, so getNextPage is still 0.
        assertEquals(0, workspace.getNextPage());
        // After a further second of holding, the page has turned to page 1.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, workspace.getCurrentPage());

        CellLayout second = (CellLayout) workspace.getPageAt(1);
        int[] cell = new int[2];
        // Cell (2, 2) of page 1 is free, because the setup put that page's only icon at (0, 0).
        second.cellToCenterPoint(2, 2, cell);
        int[] pageLoc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(second, pageLoc);
        dragTo(edge, new int[] {pageLoc[0] + cell[0], pageLoc[1] + cell[1]});
        assertSame(v, second.getChildAt(2, 2));
        assertEquals(workspace.getIdForScreen(second), info.screenId);
        // The drop keeps the page that the drag turned to.
        assertEquals(1, workspace.getCurrentPage());
    }

    @Test
    public void aDragAddsAnEmptyLastPageThatBecomesAPageOfItsOwnWhenTheIconIsDroppedOnIt() {
        Workspace workspace = launcher.getWorkspace();
        BubbleTextView v = iconOnFirstPage();
        ItemInfo info = (ItemInfo) v.getTag();
        int[] start = centerInDragLayer(v);
        longPress(start);
        // During a drag there are three pages: the two saved ones and an extra empty page at the
        // end.
        assertEquals(3, workspace.getPageCount());
        int[] edge = moveToRightEdge(start);
        // Held at the edge, the next page comes, and moving on there the empty one after it.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // A 1 px move is a new move event at the edge, so the drag, now on page 1, waits again and
        // then turns to the empty page.
        touch(MotionEvent.ACTION_MOVE, edge[0] + 1, edge[1]);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, workspace.getCurrentPage());
        CellLayout last = (CellLayout) workspace.getPageAt(2);
        int[] cell = new int[2];
        last.cellToCenterPoint(1, 1, cell);
        int[] pageLoc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(last, pageLoc);
        dragTo(edge, new int[] {pageLoc[0] + cell[0], pageLoc[1] + cell[1]});
        assertSame(v, last.getChildAt(1, 1));
        long newId = workspace.getIdForScreen(last);
        // Once an icon lands on it, the extra page gets an id of its own in place of the
        // extra-empty-screen id.
        assertNotEquals(Workspace.EXTRA_EMPTY_SCREEN_ID, newId);
        assertEquals(newId, info.screenId);

        // The only icon of the last page gets no empty page after it; another icon does, and
        // dropped back where it began it leaves none behind.
        longPress(centerInDragLayer(v));
        // No extra page is added while that icon is dragged, so the count stays 3.
        assertEquals(3, workspace.getPageCount());
        // Lifts where the icon is, so it drops back into its own cell.
        touch(MotionEvent.ACTION_UP, centerInDragLayer(v)[0], centerInDragLayer(v)[1]);
        TestApps.settle(launcher);
        // Returns to page 0 to pick up one of the icons still there.
        workspace.setCurrentPage(0);
        TestApps.settle(launcher);
        int[] other = centerInDragLayer(iconOnFirstPage());
        longPress(other);
        // Dragging an icon from page 0 adds the extra empty page, so there are 4 pages.
        assertEquals(4, workspace.getPageCount());
        touch(MotionEvent.ACTION_UP, other[0], other[1]);
        TestApps.settle(launcher);
        // Dropped back in place, the icon leaves the empty page unused, and it is removed again.
        assertEquals(3, workspace.getPageCount());
    }

    @Test
    public void dropOnAnOccupiedCellPutsTheIconBack() {
        BubbleTextView v = iconOnFirstPage();
        CellLayout page = (CellLayout) v.getParent().getParent();
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
        int oldX = lp.cellX;
        int oldY = lp.cellY;
        View other = null;
        // Keeps the last child other than the dragged one; any such child would do.
        for (int i = 0; i < page.getShortcutsAndWidgets().getChildCount(); i++) {
            if (page.getShortcutsAndWidgets().getChildAt(i) != v) {
                other = page.getShortcutsAndWidgets().getChildAt(i);
            }
        }
        assertNotNull("a second icon on the page", other);
        int[] start = centerInDragLayer(v);
        longPress(start);
        // Near the other icon's corner, away from its middle (a drop there makes a folder).
        int[] corner = new int[2];
        // getLocationInDragLayer gives the other icon's top-left. Adding 3 px lands inside its
        // cell, well away from its middle.
        launcher.getDragLayer().getLocationInDragLayer(other, corner);
        dragTo(start, new int[] {corner[0] + 3, corner[1] + 3});
        // lp is the same params object, so these fields show where the icon is after the drop.
        assertEquals(oldX, lp.cellX);
        assertEquals(oldY, lp.cellY);
        assertSame(v, page.getChildAt(oldX, oldY));
        assertEquals(View.VISIBLE, v.getVisibility());
        assertTrue(page.isOccupied(oldX, oldY));
    }

    @Test
    public void dropOnTheRemoveTargetRemovesTheIcon() {
        BubbleTextView v = iconOnFirstPage();
        ItemInfo info = (ItemInfo) v.getTag();
        // The item is in the model's workspace list before the drag, so its absence after the drop
        // shows it was removed.
        assertTrue(launcher.getModel().mBgDataModel.workspaceItems.contains(info));
        // The title is kept because the view is gone after the drop.
        String title = v.getText().toString();
        CellLayout page = (CellLayout) v.getParent().getParent();
        // The params are read now and used after the drop to check that the cell was freed.
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
        int[] start = centerInDragLayer(v);
        longPress(start);
        // The remove target is in the drop target bar, which shows only during a drag, so it is
        // looked up after the long press.
        View remove = launcher.findViewById(com.mi.launcher.cool.R.id.delete_target_text);
        dragTo(start, centerInDragLayer(remove));
        assertNull(v.getParent());
        assertNull(icon(title));
        assertFalse(page.isOccupied(lp.cellX, lp.cellY));
        assertFalse("the item is deleted", launcher.getModel().mBgDataModel.workspaceItems.contains(info));
        // itemsIdMap is keyed by item id; the entry is gone as well as the list element.
        assertFalse(launcher.getModel().mBgDataModel.itemsIdMap.containsKey(info.id));
        assertNotEquals(View.VISIBLE,
                launcher.findViewById(com.mi.launcher.cool.R.id.drag_target_bar).getVisibility());
    }

    /** The dragged images in the drag layer. */
    private int dragViews() {
        // Counts the DragView images that the drag layer holds as children.
        int n = 0;
        DragLayer layer = launcher.getDragLayer();
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof DragView) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void theImageOfAnIconDroppedOnAFreeCellSlidesOntoItAndThenGoes() {
        BubbleTextView v = iconOnFirstPage();
        CellLayout page = (CellLayout) v.getParent().getParent();
        int[] start = centerInDragLayer(v);
        longPress(start);
        // A long press adds exactly one drag image.
        assertEquals(1, dragViews());
        int[] target = new int[2];
        page.cellToCenterPoint(page.getCountX() - 1, page.getCountY() - 1, target);
        int[] pageLoc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(page, pageLoc);
        int[] to = {pageLoc[0] + target[0], pageLoc[1] + target[1]};
        for (int step = 1; step <= 4; step++) {
            touch(MotionEvent.ACTION_MOVE, start[0] + (to[0] - start[0]) * step / 4f,
                    start[1] + (to[1] - start[1]) * step / 4f);
        }
        // Just as the finger lifts, before the image has moved.
        MotionEvent up = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to[0], to[1], 0);
        // Sent without idling, unlike touch(), so the state just after the finger lifts can be
        // checked before any animation runs.
        launcher.getDragLayer().dispatchTouchEvent(up);
        up.recycle();
        assertFalse(launcher.mDragController.isDragging());
        assertEquals("the image slides onto the icon", 1, dragViews());
        // Settling runs the slide animation, after which the image is removed.
        TestApps.settle(launcher);
        assertEquals("and goes once it is there", 0, dragViews());
        assertEquals(View.VISIBLE, v.getVisibility());
    }

    @Test
    public void anIconDroppedOnTheRemoveTargetLeavesNoImageBehind() {
        BubbleTextView v = iconOnFirstPage();
        int[] start = centerInDragLayer(v);
        longPress(start);
        dragTo(start, centerInDragLayer(launcher.findViewById(com.mi.launcher.cool.R.id.delete_target_text)));
        assertNull(v.getParent());
        // A drop on the remove target leaves no drag image in the layer.
        assertEquals(0, dragViews());
    }
}
