/*
 * Robolectric tests that install a fake widget provider and a shortcut-creating activity, start
 * the launcher on a cleared home screen, and open the widgets list from the edit mode's "other"
 * tab. They drag a list entry onto the current page with synthetic touches. startOnEditMode
 * registers the provider before the launcher is built; start clicks the system widgets entry;
 * dropEntry finds the entry's WidgetCell by its tag class and drags it onto a cell. After the
 * drop, a test either checks the placed AppWidgetHostView and the model's item map at once, or
 * first answers the bind, configure or create-shortcut request the launcher started. The launcher
 * and the shadow widget manager are fields shared by the helpers.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.mi.launcher.widget.WidgetCell;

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
 * Widgets and shortcuts dragged from the widgets list (edit mode, "other" tab, the system widgets
 * entry) onto a page, from the launcher's start: a system widget is bound, placed at the cell it
 * was dropped on and saved, at once or after its bind or configure screen answers; a shortcut
 * activity's answer becomes an icon there.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetDropTest {
    /**
     * PROVIDER, CONFIGURE and SHORTCUTS share one package, so the single installed Notes app
     * supplies the widget, its configure screen and the shortcut activity.
     */
    private static final ComponentName PROVIDER =
            new ComponentName("com.example.notes", "com.example.notes.NotesWidgetProvider");
    private static final ComponentName CONFIGURE =
            new ComponentName("com.example.notes", "com.example.notes.ConfigureActivity");
    private static final ComponentName SHORTCUTS =
            new ComponentName("com.example.notes", "com.example.notes.NoteShortcutActivity");

    /**
     * Set by startOnEditMode, which every test reaches through start before it uses the launcher.
     */
    private Launcher launcher;
    private ShadowAppWidgetManager widgets;

    @Before
    public void installNotesAndStart() {
        // The app and its icon are installed before any launcher exists. widgets wraps the
        // application's AppWidgetManager, and each test sets its bind permission on it before
        // calling start.
        TestApps.install("Notes");
        // The app's icon, which the list shows as the widget's preview.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.example.notes",
                new android.graphics.drawable.BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                        android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888)));
        widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    /** Installs the widget (2 x 1 cells), starts the launcher on an empty page, opens the widgets list. */
    private void start(ComponentName configure) {
        // -1000 picks the system widgets entry; clicking it must leave the widgets list visible
        // before any drag begins.
        startOnEditMode(configure, -1000).performClick();
        AppsDrawerTest.settle(launcher);
        assertTrue(launcher.isWidgetsViewVisible());
    }

    /** As start, up to the edit mode's "other" tab; returns its entry of the widget id (-1000: the system widgets). */
    private View startOnEditMode(ComponentName configure, int appWidgetId) {
        // The size is given in dp scaled by the screen density, e.g. 200 x 80 px at density 2 for
        // 100 x 40 dp.
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = PROVIDER;
        provider.configure = configure;
        provider.initialLayout = android.R.layout.simple_list_item_1;
        provider.label = "Sticky notes";
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        provider.minWidth = (int) (100 * density);
        provider.minHeight = (int) (40 * density);
        provider.providerInfo = new android.content.pm.ActivityInfo();
        provider.providerInfo.packageName = PROVIDER.getPackageName();
        provider.providerInfo.name = PROVIDER.getClassName();
        provider.providerInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        provider.providerInfo.applicationInfo.packageName = PROVIDER.getPackageName();
        // The provider is registered before the launcher is built and before the loader runs again
        // below.
        widgets.addInstalledProvider(provider);
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        AppsDrawerTest.settle(launcher);
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
        // The home screen is cleared and the loader run again, so the page starts empty and every
        // target cell is free.
        TestApps.clearHomeScreen(launcher);
        launcher.getModel().startLoader(false, -1);
        AppsDrawerTest.settle(launcher);
        return editModeEntry(appWidgetId);
    }

    /** Pinches the home screen into the edit mode and finds the "other" tab's entry of the widget id. */
    private View editModeEntry(int appWidgetId) {
        // The tab is found by its tag "other" and clicked, then the queued work is settled before
        // its pages are read.
        TestApps.pinchIn(launcher);
        AppsDrawerTest.settle(launcher);
        EditModeTabHost panel = launcher.findViewById(com.mi.launcher.cool.R.id.edit_mode_tabhost);
        panel.findViewWithTag("other").performClick();
        AppsDrawerTest.settle(launcher);
        EditModePagedView pages = panel.findViewById(com.mi.launcher.cool.R.id.edit_mode_pane_content);
        // Each page's items are built with syncPageItems before its children are read. The match
        // is the first child whose tag is a PendingAddKKWidgetInfo with the given id. An
        // AssertionError naming the id is thrown when no page lists it.
        for (int p = 0; p < pages.getPageCount(); p++) {
            pages.syncPageItems(p, true);
            ViewGroup page = (ViewGroup) pages.getPageAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                if (page.getChildAt(i).getTag() instanceof PendingAddKKWidgetInfo
                        && ((PendingAddKKWidgetInfo) page.getChildAt(i).getTag()).info.appWidgetId == appWidgetId) {
                    return page.getChildAt(i);
                }
            }
        }
        throw new AssertionError(appWidgetId + " not listed");
    }

    /**
     * Depth-first search for the first WidgetCell whose tag is an instance of the class, or null.
     * A WidgetCell whose tag doesn't match is searched below like any other view.
     */
    private static WidgetCell cellOf(View v, Class<?> tag) {
        if (v instanceof WidgetCell && tag.isInstance(v.getTag())) {
            return (WidgetCell) v;
        }
        // The instanceof test in the loop condition ends the loop at leaf views before any cast to
        // ViewGroup.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WidgetCell cell = cellOf(((ViewGroup) v).getChildAt(i), tag);
            if (cell != null) {
                return cell;
            }
        }
        return null;
    }

    /**
     * Long-presses the list's entry whose tag is of the class and drags it over the first page,
     * where it is let go over cell (0, 1). Returns that cell.
     */
    private int[] dropEntry(Class<?> tag) {
        // Searches the launcher's widgets view, so the list must already be open, as start leaves
        // it.
        WidgetCell entry = cellOf(launcher.mWidgetsView, tag);
        assertNotNull("the list shows the entry", entry);
        return drop(entry, 0);
    }

    /** As dropEntry for a view of a list, over cell (column, 1). */
    private int[] drop(View entry, int column) {
        // The touch starts at the entry's centre in drag layer coordinates. Idling the looper past
        // the long-press timeout, plus 100 ms of margin, must start the drag, which is checked
        // before any move.
        int[] loc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(entry, loc);
        int[] from = {loc[0] + entry.getWidth() / 2, loc[1] + entry.getHeight() / 2};
        long down = SystemClock.uptimeMillis();
        FolderTest.touch(launcher, down, MotionEvent.ACTION_DOWN, from[0], from[1]);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS);
        assertTrue("the entry is picked up", launcher.mDragController.isDragging());
        AppsDrawerTest.settle(launcher);
        // The target is the workspace's current page. cellToCenterPoint gives the cell's centre
        // inside the page, and the page's own offset in the drag layer is added to it.
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(launcher.getWorkspace().getCurrentPage());
        // The middle of the dragged image over the middle of cell (0, 1), where the item's top left lands.
        int[] cellCenter = new int[2];
        page.cellToCenterPoint(column, 1, cellCenter);
        launcher.getDragLayer().getLocationInDragLayer(page, loc);
        int[] to = {loc[0] + cellCenter[0], loc[1] + cellCenter[1]};
        // Four moves at a quarter, half, three quarters and the whole way. For example, from x 100
        // to x 300 the moves fall on 150, 200, 250 and 300, and the up is sent at the target
        // itself.
        for (int step = 1; step <= 4; step++) {
            FolderTest.touch(launcher, down, MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * step / 4,
                    from[1] + (to[1] - from[1]) * step / 4);
        }
        FolderTest.touch(launcher, down, MotionEvent.ACTION_UP, to[0], to[1]);
        AppsDrawerTest.settle(launcher);
        // Returns the column and row that were aimed at, not where the item ended up; callers
        // compare it with the item's saved cell.
        return new int[] {column, 1};
    }

    /**
     * First AppWidgetHostView among the current page's items, or null when there is none.
     */
    private AppWidgetHostView widgetOnPage() {
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(launcher.getWorkspace().getCurrentPage());
        ShortcutAndWidgetContainer c = page.getShortcutsAndWidgets();
        for (int i = 0; i < c.getChildCount(); i++) {
            if (c.getChildAt(i) instanceof AppWidgetHostView) {
                return (AppWidgetHostView) c.getChildAt(i);
            }
        }
        return null;
    }

    /** The widget is at the cell, takes its two cells there, and is saved. */
    private void assertPlaced(int[] cell, int appWidgetId) {
        // The page is the host view's grandparent because items sit in its
        // ShortcutAndWidgetContainer. Both (x, y) and (x + 1, y) must be occupied for the two-cell
        // widget, and the id must be in the model's item map to count as saved.
        AppWidgetHostView view = widgetOnPage();
        assertNotNull("placed", view);
        LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) view.getTag();
        assertEquals(appWidgetId, info.appWidgetId);
        assertEquals(PROVIDER, info.providerName);
        assertEquals(cell[0], info.cellX);
        assertEquals(cell[1], info.cellY);
        CellLayout page = (CellLayout) view.getParent().getParent();
        assertTrue(page.isOccupied(cell[0], cell[1]));
        assertTrue("both of its cells", page.isOccupied(cell[0] + 1, cell[1]));
        assertTrue("saved", launcher.getModel().mBgDataModel.itemsIdMap.containsKey(info.id));
    }

    @Test
    public void aSystemWidgetDroppedOnAPageIsBoundPlacedThereAndSaved() {
        // With the bind right granted, no screen is needed: the widget is on the page right after
        // the drop, and its id resolves to PROVIDER.
        widgets.setAllowedToBindAppWidgets(true);
        start(null);
        int[] cell = dropEntry(PendingAddWidgetInfo.class);
        AppWidgetHostView view = widgetOnPage();
        assertNotNull(view);
        assertEquals("bound to its provider", PROVIDER,
                AppWidgetManager.getInstance(launcher).getAppWidgetInfo(view.getAppWidgetId()).provider);
        assertPlaced(cell, view.getAppWidgetId());
        // After a successful drop the widgets list is no longer visible.
        assertFalse("the list stepped aside", launcher.isWidgetsViewVisible());
    }

    @Test
    public void aWidgetLetGoWhereItsCellsDoNotFitIsNotAdded() {
        widgets.setAllowedToBindAppWidgets(true);
        start(null);
        // The item count before the drop, compared after it to show that nothing was saved.
        int saved = launcher.getModel().mBgDataModel.itemsIdMap.size();
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(launcher.getWorkspace().getCurrentPage());
        // Its second cell would lie past the last column.
        drop(cellOf(launcher.mWidgetsView, PendingAddWidgetInfo.class), page.getCountX() - 1);
        // For example, with 4 columns the drop aims at column 3 and the second cell would be
        // column 4, outside 0..3. Then no widget is placed, no bind or configure screen starts,
        // nothing is saved, and the drag has ended.
        assertNull(widgetOnPage());
        assertNull("no screen asked", shadowOf(launcher).getNextStartedActivity());
        assertEquals(saved, launcher.getModel().mBgDataModel.itemsIdMap.size());
        assertFalse(launcher.mDragController.isDragging());
    }

    @Test
    public void aWidgetWithAConfigureActivityIsPlacedOnceItAnswers() {
        widgets.setAllowedToBindAppWidgets(true);
        start(CONFIGURE);
        int[] cell = dropEntry(PendingAddWidgetInfo.class);
        // With a configure activity the drop only starts ACTION_APPWIDGET_CONFIGURE for a result,
        // with the new id in EXTRA_APPWIDGET_ID. The widget appears at the dropped cell only after
        // RESULT_OK comes back with that same id.
        Intent configure = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, configure.getAction());
        assertEquals(CONFIGURE, configure.getComponent());
        assertNull("nothing placed before it answers", widgetOnPage());
        int appWidgetId = configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        shadowOf(launcher).receiveResult(configure, Activity.RESULT_OK,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        AppsDrawerTest.settle(launcher);
        assertPlaced(cell, appWidgetId);
    }

    @Test
    public void aCancelledConfigureActivityLeavesNothing() {
        widgets.setAllowedToBindAppWidgets(true);
        start(CONFIGURE);
        dropEntry(PendingAddWidgetInfo.class);
        Intent configure = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // Counted after the drop but before the answer, so the check shows the cancel leaves the
        // item count unchanged.
        int saved = launcher.getModel().mBgDataModel.itemsIdMap.size();
        // A cancelled answer carries no data; after it the page holds no widget and no item is
        // saved.
        shadowOf(launcher).receiveResult(configure, Activity.RESULT_CANCELED, null);
        AppsDrawerTest.settle(launcher);
        assertNull(widgetOnPage());
        assertEquals(saved, launcher.getModel().mBgDataModel.itemsIdMap.size());
    }

    @Test
    public void withoutTheRightToBindTheUserIsAskedAndTheWidgetPlacedOnceAllowed() {
        // Without the bind right, the drop starts ACTION_APPWIDGET_BIND naming PROVIDER and the
        // allocated id, and nothing is placed yet.
        widgets.setAllowedToBindAppWidgets(false);
        start(null);
        int[] cell = dropEntry(PendingAddWidgetInfo.class);
        Intent bind = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.getAction());
        assertEquals(PROVIDER, bind.getParcelableExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER));
        assertNull(widgetOnPage());
        int appWidgetId = bind.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        // The id is bound on the shadow by hand, as the system's bind screen would, before
        // RESULT_OK with that id is delivered.
        widgets.bindAppWidgetId(appWidgetId, PROVIDER);
        shadowOf(launcher).receiveResult(bind, Activity.RESULT_OK,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        AppsDrawerTest.settle(launcher);
        assertPlaced(cell, appWidgetId);
    }

    @Test
    public void aShortcutActivityDroppedOnAPageAddsTheShortcutItAnswersWith() {
        // The activity is added to the package manager as exported and answering
        // ACTION_CREATE_SHORTCUT, so the list shows it as a PendingAddShortcutInfo entry to drag.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CREATE_SHORTCUT);
        android.content.pm.ActivityInfo activity = new android.content.pm.ActivityInfo();
        activity.packageName = SHORTCUTS.getPackageName();
        activity.name = SHORTCUTS.getClassName();
        activity.nonLocalizedLabel = "Note";
        activity.applicationInfo = new android.content.pm.ApplicationInfo();
        activity.applicationInfo.packageName = SHORTCUTS.getPackageName();
        activity.exported = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(activity);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(SHORTCUTS, filter);
        start(null);
        int[] cell = dropEntry(PendingAddShortcutInfo.class);
        Intent create = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, create.getAction());
        assertEquals(SHORTCUTS, create.getComponent());

        // The answer carries the shortcut's intent, name and a 48 x 48 icon. The icon at the
        // dropped cell must hold that name and the intent's data URI, and must be saved.
        Intent note = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("content://notes/1"));
        shadowOf(launcher).receiveResult(create, Activity.RESULT_OK, new Intent()
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, note)
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, "Shopping list")
                .putExtra(Intent.EXTRA_SHORTCUT_ICON,
                        android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888)));
        AppsDrawerTest.settle(launcher);
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(launcher.getWorkspace().getCurrentPage());
        // The view is read by its cell, so this passes only if the icon landed on the cell
        // dropEntry aimed at.
        View icon = page.getChildAt(cell[0], cell[1]);
        assertTrue(icon instanceof BubbleTextView);
        ShortcutInfo info = (ShortcutInfo) icon.getTag();
        assertEquals("Shopping list", info.title.toString());
        assertEquals(note.getData(), info.intent.getData());
        assertTrue("saved", launcher.getModel().mBgDataModel.itemsIdMap.containsKey(info.id));
    }
}
