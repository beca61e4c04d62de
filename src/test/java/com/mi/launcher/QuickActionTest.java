package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.cardview.widget.CardView;

import com.mi.launcher.cool.R;
import com.teldarel.edit.lib.IconEditActivity;
import com.mi.launcher.setting.SearchStyleActivity;
import com.mi.launcher.widget.QuickAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A long press on a home-screen item starts its drag and opens its quick-action menu, whose
 * entries depend on the item's kind; a pick acts on the item.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickActionTest {
    private Launcher launcher;

    private void start() {
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        settle();
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
    }

    /** Starts with Mail (0,0) and Maps (1,0) alone on page 0. */
    private void startWithTwoApps() {
        TestApps.install("Mail", "Maps");
        start();
        TestApps.clearHomeScreen(launcher);
        int n = 0;
        for (AppInfo app : launcher.getModel().mBgAllAppsList.data) {
            if (app.componentName.getPackageName().startsWith("com.example.")) {
                LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app),
                        LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, n++, 0);
            }
        }
        launcher.getModel().mBgDataModel.workspaceScreens.add(0L);
        launcher.getModel().startLoader(false, -1);
        settle();
    }

    private void settle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private CellLayout page() {
        return launcher.getWorkspace().getScreenWithId(0);
    }

    private View app(String title) {
        for (int x = 0; x < 2; x++) {
            View v = page().getChildAt(x, 0);
            if (v != null && title.equals(((ItemInfo) v.getTag()).title.toString())) {
                return v;
            }
        }
        throw new AssertionError(title + " is not on the page");
    }

    private int[] center(View v) {
        int[] loc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(v, loc);
        return new int[] {loc[0] + v.getWidth() / 2, loc[1] + v.getHeight() / 2};
    }

    /** Holds a finger on the view until its long press, then lifts it at to; returns the menu. */
    private QuickAction longPress(View v, int[] to) {
        int[] at = center(v);
        long down = SystemClock.uptimeMillis();
        FolderTest.touch(launcher, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS);
        if (!launcher.mDragController.isDragging()) {
            v.performLongClick(); // a widget's own views take the touch
        }
        QuickAction menu = launcher.getWorkspace().mQuickAction;
        for (int step = 1; step <= 4; step++) {
            FolderTest.touch(launcher, down, MotionEvent.ACTION_MOVE, at[0] + (to[0] - at[0]) * step / 4f,
                    at[1] + (to[1] - at[1]) * step / 4f);
        }
        FolderTest.touch(launcher, down, MotionEvent.ACTION_UP, to[0], to[1]);
        settle();
        return menu;
    }

    private QuickAction longPress(View v) {
        return longPress(v, center(v));
    }

    private static ViewGroup items(QuickAction menu) {
        return QuickAction.getPopupWindow(menu).getContentView().findViewById(R.id.tracks);
    }

    private static List<Integer> entries(QuickAction menu) {
        List<Integer> ids = new ArrayList<>();
        ViewGroup items = items(menu);
        for (int i = 0; i < items.getChildCount(); i++) {
            ids.add((Integer) items.getChildAt(i).findViewById(R.id.deep_shortcut).getTag());
        }
        return ids;
    }

    private void pick(QuickAction menu, int id) {
        ViewGroup items = items(menu);
        for (int i = 0; i < items.getChildCount(); i++) {
            View title = items.getChildAt(i).findViewById(R.id.deep_shortcut);
            if (Integer.valueOf(id).equals(title.getTag())) {
                title.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no entry " + id);
    }

    private boolean saved(long id) {
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                null, "_id=?", new String[] {String.valueOf(id)}, null)) {
            return c.moveToFirst();
        }
    }

    @Test
    public void aLongPressedAppShowsItsEntriesAndStaysInPlace() {
        startWithTwoApps();
        View mail = app("Mail");
        QuickAction menu = longPress(mail);
        assertTrue(QuickAction.getPopupWindow(menu).isShowing());
        assertEquals(Arrays.asList(101, 105, 116, 110, 103, 102), entries(menu));
        assertSame("the drag let go where it began", mail, page().getChildAt(0, 0));
        assertEquals(View.VISIBLE, mail.getVisibility());
    }

    @Test
    public void removeTakesTheIconOffThePageAndOutOfTheDatabase() {
        startWithTwoApps();
        View mail = app("Mail");
        long id = ((ItemInfo) mail.getTag()).id;
        pick(longPress(mail), 102);
        assertNull(mail.getParent());
        assertFalse(page().getShortcutsAndWidgets().indexOfChild(mail) >= 0);
        assertFalse(saved(id));
        assertTrue("the other app stays", saved(((ItemInfo) app("Maps").getTag()).id));
    }

    @Test
    public void uninstallAsksToDeleteTheAppsPackage() {
        startWithTwoApps();
        pick(longPress(app("Maps")), 103);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals("package:com.example.maps", intent.getDataString());
    }

    @Test
    public void changeIconOpensTheIconEditorOnTheAppsIcon() throws InterruptedException {
        startWithTwoApps();
        View mail = app("Mail");
        pick(longPress(mail), 116);
        Intent intent = null;
        for (int i = 0; i < 50 && intent == null; i++) { // the editor opens from a worker thread
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            intent = shadowOf(launcher).getNextStartedActivity();
        }
        assertEquals(IconEditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(((ShortcutInfo) mail.getTag()).intent.getComponent(), intent.getParcelableExtra("componentName"));
    }

    @Test
    public void draggingAwayClosesTheMenuAndTheDragGoesOn() {
        startWithTwoApps();
        View mail = app("Mail");
        int[] to = center(page().getChildAt(0, 0));
        to[0] += mail.getWidth() * 2; // two cells to the right: the free cell (2,0)
        QuickAction menu = longPress(mail, to);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the menu's closing animation
        assertFalse(QuickAction.getPopupWindow(menu).isShowing());
        assertSame(mail, page().getChildAt(2, 0));
    }

    @Test
    public void aFolderExpandedFromItsMenuTakesTheColourPickedInIt() {
        startWithTwoApps();
        longPress(app("Maps"), center(app("Mail"))); // Maps dropped on Mail makes a folder
        FolderIcon folder = (FolderIcon) page().getChildAt(0, 0);

        QuickAction menu = longPress(folder);
        assertEquals(Arrays.asList(105, 116, 112, 102), entries(menu));
        pick(menu, 112);
        pick(launcher.getWorkspace().mQuickAction, 113); // the 2x2 size
        assertTrue(folder.getFolderInfo().expandFolder);

        menu = longPress(folder);
        assertEquals(Arrays.asList(105, 116, 115, 117, 118, 102), entries(menu));
        pick(menu, 117);
        GridLayout palette = findGrid(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        palette.getChildAt(4).performClick(); // red
        settle();
        CardView card = folder.getExpandLayout().findViewById(R.id.expand_folder_card_view);
        assertEquals(0xFFF44336, card.getCardBackgroundColor().getDefaultColor());
    }

    private static GridLayout findGrid(View v) {
        if (v instanceof GridLayout) {
            return (GridLayout) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridLayout g = findGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }

    @Test
    public void theSearchWidgetsEditOpensItsStyleScreen() {
        startWithTwoApps();
        PendingAddKKWidgetInfo pending = new PendingAddKKWidgetInfo();
        pending.info = new LauncherAppWidgetInfo(8081, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET);
        launcher.addKKWidgetFromDrop(pending, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, null,
                new int[] {4, 1}, null);
        settle();
        View widget = null;
        for (int i = 0; i < page().getShortcutsAndWidgets().getChildCount(); i++) {
            View v = page().getShortcutsAndWidgets().getChildAt(i);
            if (v instanceof LauncherKKWidgetHostView) {
                widget = v;
            }
        }
        QuickAction menu = longPress(widget);
        assertEquals(Arrays.asList(104, 105, 102), entries(menu));
        pick(menu, 105);
        assertEquals(SearchStyleActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDockChooserItemAlsoOffersDockGesturesAndTheChooser() {
        TestApps.install("Mail");
        start();
        View placeholder = launcher.getHotseat().getLayout().getChildAt(0, 0);
        assertEquals(Arrays.asList(101, 105, 116, 111, 107, 110, 103, 102), entries(longPress(placeholder)));
    }
}
