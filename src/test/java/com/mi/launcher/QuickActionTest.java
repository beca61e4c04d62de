/*
 * Drives a Robolectric launcher with real touch events: it long-presses home-screen and dock
 * items, reads the quick-action popup that opens, picks an entry by clicking its title view, and
 * checks what follows. The checks cover started intents, favorites rows, dialogs and fragments,
 * folder state and saved widget themes. Setup helpers (start, startWithTwoApps, addWidget,
 * expandedFolder, startWithPhoneChooser) build the scene, and then longPress and pick work the
 * menu. Each helper that changes state ends by calling TestApps.idleLoader, so posted work has run
 * before any assertion. The launcher field is set by start and read by every other instance
 * helper, while server is set only by serve and is stopped after each test.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.Request;
import com.lib.request.ResourceServer;
import com.google.android.material.tabs.TabLayout;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.mi.kkwidget.freestyle.FreeStyleWrapView;
import com.mi.kkwidget.clock.ClockSettingActivity;
import com.mi.launcher.compat.UserManagerCompat;

import com.mi.launcher.cool.R;
import com.mi.launcher.dialog.ChooseAppsLayout;
import com.teldarel.edit.lib.IconEditActivity;
import com.mi.launcher.setting.SearchStyleActivity;
import com.midelor.photoframe.NewCropPhotoActivity;
import com.mi.launcher.widget.BlurFrameWeatherView;
import com.mi.launcher.widget.ComposeWidgetWrapView;
import com.mi.launcher.widget.QuickAction;
import com.mi.launcher.widget.SmileQuoteTabEditDialogFragment;
import com.mi.launcher.widget.SmileQuoteView;
import com.welrovan.lib.theme.MainStoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.FreeStyleWidgetView;
import unnamed.PhotoWidgetContainer;
import unnamed.PreferenceStore;
import unnamed.WeatherWidgetHostView;
import unnamed.WidgetThemeUtils;

/**
 * A long press on a home-screen item starts its drag and opens its quick-action menu, whose
 * entries depend on the item's kind; a pick acts on the item.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickActionTest {
    /**
     * Assigned only in start(), so start must run, directly or through another setup helper,
     * before any helper that reads it.
     */
    private Launcher launcher;
    /**
     * Stays null unless serve ran; stopServer relies on that null check to skip tests that never
     * served anything.
     */
    private ResourceServer server;

    private void start() {
        // setup() takes the activity through create, start, resume and visible, so the workspace
        // and drag layer exist when get() returns.
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.idleLoader();
        // Clearing the queue here means that getNextStartedActivity in a test returns only what
        // the menu pick itself started.
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
    }

    /** Starts with Mail (0,0) and Maps (1,0) alone on page 0. */
    private void startWithTwoApps() {
        // Installed before start so the loader already lists both apps in mBgAllAppsList when the
        // loop below reads it.
        TestApps.install("Mail", "Maps");
        start();
        // Removes whatever the first load placed, so only the rows written below occupy page 0.
        TestApps.clearHomeScreen(launcher);
        // n is the next free column of row 0: the first matching app gets cellX 0 and the second
        // gets cellX 1.
        int n = 0;
        for (AppInfo app : launcher.getModel().mBgAllAppsList.data) {
            // Only the test packages pass this filter, so apps the launcher lists for other
            // reasons are not placed.
            if (app.componentName.getPackageName().startsWith("com.example.")) {
                LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app),
                        LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, n++, 0);
            }
        }
        // Page id 0 must be registered as a workspace screen, or the reload would have no page to
        // bind the new rows to.
        launcher.getModel().mBgDataModel.workspaceScreens.add(0L);
        // Reloads from the database, which turns the rows written above into bound views on page
        // 0.
        launcher.getModel().startLoader(false, -1);
        TestApps.idleLoader();
    }

    private CellLayout page() {
        return launcher.getWorkspace().getScreenWithId(0);
    }

    /**
     * Looks only at cells (0,0) and (1,0) of row 0, which is where startWithTwoApps puts its two
     * items, and matches by the title in the view's tag.
     */
    private View app(String title) {
        for (int x = 0; x < 2; x++) {
            View v = page().getChildAt(x, 0);
            if (v != null && title.equals(((ItemInfo) v.getTag()).title.toString())) {
                return v;
            }
        }
        // Throwing AssertionError makes a missing icon fail the test with the wanted title in the
        // message.
        throw new AssertionError(title + " is not on the page");
    }

    /**
     * Gives the point in drag-layer coordinates. For example, a view at (40,100) that is 80x90 has
     * its center at (80,145).
     */
    private int[] center(View v) {
        int[] loc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(v, loc);
        return new int[] {loc[0] + v.getWidth() / 2, loc[1] + v.getHeight() / 2};
    }

    /** Holds a finger on the view until its long press, then lifts it at to; returns the menu. */
    private QuickAction longPress(View v, int[] to) {
        int[] at = center(v);
        // All events share this one down time, so DOWN, the moves and UP form a single gesture.
        long down = SystemClock.uptimeMillis();
        FolderTest.touch(launcher, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
        // Advances the main looper past the long-press timeout, so the pending long-press callback
        // fires with the finger still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS);
        if (!launcher.mDragController.isDragging()) {
            v.performLongClick(); // a widget's own views take the touch
        }
        // Read right after the long press, before the moves and the lift, so the returned menu is
        // the one this press opened even if later events close it.
        QuickAction menu = launcher.getWorkspace().mQuickAction;
        // Four evenly spaced moves from at to to. Going from x=80 to x=240 gives 120, 160, 200 and
        // 240. When to equals at, every move stays on the same point.
        for (int step = 1; step <= 4; step++) {
            FolderTest.touch(launcher, down, MotionEvent.ACTION_MOVE, at[0] + (to[0] - at[0]) * step / 4f,
                    at[1] + (to[1] - at[1]) * step / 4f);
        }
        // Lifting at to ends the drag, and the item is dropped there.
        FolderTest.touch(launcher, down, MotionEvent.ACTION_UP, to[0], to[1]);
        TestApps.idleLoader();
        return menu;
    }

    /**
     * Lifts where it pressed, so the dragged item goes back to its own cell and the menu stays
     * open.
     */
    private QuickAction longPress(View v) {
        return longPress(v, center(v));
    }

    /**
     * Each menu row lives in the container with id tracks inside the popup window's content view.
     */
    private static ViewGroup items(QuickAction menu) {
        return QuickAction.getPopupWindow(menu).getContentView().findViewById(R.id.tracks);
    }

    /**
     * Returns the Integer tags of each row's title view, in display order. Tests compare whole
     * lists, so both the order and the number of entries matter.
     */
    private static List<Integer> entries(QuickAction menu) {
        List<Integer> ids = new ArrayList<>();
        ViewGroup items = items(menu);
        for (int i = 0; i < items.getChildCount(); i++) {
            ids.add((Integer) items.getChildAt(i).findViewById(R.id.deep_shortcut).getTag());
        }
        return ids;
    }

    /**
     * Package-visible and static, taking the menu as its only state. It clicks the first row whose
     * title tag equals id. Comparing with Integer.valueOf(id).equals skips a row whose tag is null
     * instead of throwing.
     */
    static void pick(QuickAction menu, int id) {
        ViewGroup items = items(menu);
        for (int i = 0; i < items.getChildCount(); i++) {
            View title = items.getChildAt(i).findViewById(R.id.deep_shortcut);
            if (Integer.valueOf(id).equals(title.getTag())) {
                title.performClick();
                TestApps.idleLoader();
                return;
            }
        }
        // An id that is not in the menu fails the test here rather than passing silently.
        throw new AssertionError("no entry " + id);
    }

    /**
     * True when the favorites table still has a row with this _id. moveToFirst returns false on an
     * empty cursor, and the try-with-resources closes the cursor on every path.
     */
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
        // With no movement, the drag drops Mail back onto its own cell, so the very same view is
        // still at (0,0).
        assertSame("the drag let go where it began", mail, page().getChildAt(0, 0));
        assertEquals(View.VISIBLE, mail.getVisibility());
    }

    @Test
    public void removeTakesTheIconOffThePageAndOutOfTheDatabase() {
        startWithTwoApps();
        View mail = app("Mail");
        // Captured before the pick so the row can be looked up after the view has left the page.
        long id = ((ItemInfo) mail.getTag()).id;
        pick(longPress(mail), 102);
        assertNull(mail.getParent());
        assertFalse(page().getShortcutsAndWidgets().indexOfChild(mail) >= 0);
        assertFalse(saved(id));
        // Only the picked item's row goes away, and Maps' row remains.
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
        // Polls for up to 50 rounds of 100 ms, idling the main looper each time so results posted
        // back run. If nothing starts, intent stays null and the next line fails the test.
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
        // The start point is the center of cell (0,0), where Mail sits.
        int[] to = center(page().getChildAt(0, 0));
        to[0] += mail.getWidth() * 2; // two cells to the right: the free cell (2,0)
        QuickAction menu = longPress(mail, to);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the menu's closing animation
        assertFalse(QuickAction.getPopupWindow(menu).isShowing());
        // The drag continued after the menu closed and dropped Mail at (2,0).
        assertSame(mail, page().getChildAt(2, 0));
    }

    @Test
    public void aFolderExpandedFromItsMenuTakesTheColourPickedInIt() {
        startWithTwoApps();
        longPress(app("Maps"), center(app("Mail"))); // Maps dropped on Mail makes a folder
        // The new folder icon now takes Mail's cell (0,0).
        FolderIcon folder = (FolderIcon) page().getChildAt(0, 0);

        QuickAction menu = longPress(folder);
        assertEquals(Arrays.asList(105, 116, 112, 102), entries(menu));
        pick(menu, 112);
        // The first pick opens a second menu, so it is read again from the workspace instead of
        // reusing menu.
        pick(launcher.getWorkspace().mQuickAction, 113); // the 2x2 size
        assertTrue(folder.getFolderInfo().expandFolder);

        menu = longPress(folder);
        // Once the folder is expanded, its menu offers a different set of entries.
        assertEquals(Arrays.asList(105, 116, 115, 117, 118, 102), entries(menu));
        pick(menu, 117);
        // The palette is found by searching the latest dialog's view tree for its grid.
        GridLayout palette = findGrid(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        palette.getChildAt(4).performClick(); // red
        TestApps.idleLoader();
        CardView card = folder.getExpandLayout().findViewById(R.id.expand_folder_card_view);
        // The expanded folder's card takes the colour picked from the palette.
        assertEquals(0xFFF44336, card.getCardBackgroundColor().getDefaultColor());
    }

    /**
     * Depth-first search in pre-order. It returns the first GridLayout it meets, so a grid nested
     * inside another grid is never returned, and it returns null when there is none.
     */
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

    /** Adds the built-in widget kind (spanX x spanY cells) to page 0 and returns its view. */
    private View addWidget(int kind, int spanX, int spanY) {
        // The pending wrapper carries the widget info into addKKWidgetFromDrop. customView is read
        // from that info only after the loader has idled.
        PendingAddKKWidgetInfo pending = new PendingAddKKWidgetInfo();
        pending.info = new LauncherAppWidgetInfo(kind, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET);
        // Placed on desktop screen 0, with null for the target cell and the given span.
        launcher.addKKWidgetFromDrop(pending, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, null,
                new int[] {spanX, spanY}, null);
        TestApps.idleLoader();
        return pending.info.customView;
    }

    @Test
    public void theSearchWidgetsEditOpensItsStyleScreen() {
        startWithTwoApps();
        // The search widget spans 4x1, and its menu differs from an app's.
        QuickAction menu = longPress(addWidget(8081, 4, 1));
        assertEquals(Arrays.asList(104, 105, 102), entries(menu));
        pick(menu, 105);
        assertEquals(SearchStyleActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDockChooserItemAlsoOffersDockGesturesAndTheChooser() {
        // Only Mail is installed and the home screen is not cleared, so the dock's first cell
        // holds the chooser item this test expects.
        TestApps.install("Mail");
        start();
        View placeholder = launcher.getHotseat().getLayout().getChildAt(0, 0);
        assertEquals(Arrays.asList(101, 105, 116, 111, 107, 110, 103, 102), entries(longPress(placeholder)));
    }

    @Test
    public void appInfoOpensTheAppsDetailsInTheSettings() {
        startWithTwoApps();
        pick(longPress(app("Mail")), 101);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.example.mail", intent.getDataString());
        // The details screen must start in a new task, so the flag bit has to be set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void storePageOpensTheStoreOnTheAppAndWithoutAStoreDoesNothing() {
        startWithTwoApps();
        // With checkActivities on, starting an intent that no activity resolves throws instead of
        // being recorded, so this first pick records no started activity.
        shadowOf(launcher.getApplication()).checkActivities(true);
        pick(longPress(app("Maps")), 110);
        assertNull("no store: the pick is dropped", shadowOf(launcher).getNextStartedActivity());

        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        TestApps.install(store, "Store");
        // An implicit VIEW intent resolves only through a filter that has the DEFAULT category, so
        // the store gets one for the market scheme.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(store, filter);
        pick(longPress(app("Maps")), 110);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals("market://details?id=com.example.maps", intent.getDataString());
        // The intent is addressed to the store's package and carries the app's package name in its
        // data.
        assertEquals("com.android.vending", intent.getPackage());
    }

    /** Starts with the dock's phone chooser item (no default dialer, but Phone can dial); returns it. */
    private View startWithPhoneChooser() {
        ComponentName phone = new ComponentName("com.example.phone", "com.example.phone.MainActivity");
        TestApps.install(phone, "Phone");
        // Registered before start, so Phone can handle DIAL when the launcher first sets up the
        // dock's chooser item.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(phone, new IntentFilter(Intent.ACTION_DIAL));
        start();
        return launcher.getHotseat().getLayout().getChildAt(0, 0);
    }

    @Test
    public void chooseAppOpensTheChooserWithSetAsDefaultUnchecked() {
        pick(longPress(startWithPhoneChooser()), 111);
        // The chooser layout is found as the grandparent of its app list.
        ChooseAppsLayout chooser = (ChooseAppsLayout) ((View) launcher.findViewById(R.id.choose_apps_list).getParent()).getParent();
        // Opened from the menu, the chooser starts with set-as-default unchecked.
        assertFalse(chooser.isSetDefault());
        ListView list = chooser.findViewById(R.id.choose_apps_list);
        // Phone is listed first because it is the only app that handles DIAL.
        assertEquals("Phone", ((AppInfo) list.getAdapter().getItem(0)).title.toString());
    }

    @Test
    public void dockGesturesOpensTheItemsSwipeDialog() {
        View item = startWithPhoneChooser();
        pick(longPress(item), 107);
        DockGesturesInfo gestures = launcher.dockGesturesInfo;
        assertSame(item.getTag(), DockGesturesInfo.getItemInfo(gestures));
        assertTrue(gestures.mAlertDialog.isShowing());
        // The first entry of the gesture action array is the text both spinners must show for an
        // item with no gestures set.
        String none = launcher.getResources().getStringArray(R.array.pref_guesture_action_entries)[0];
        assertEquals(none, gestures.dockSwipeUpSpinner.getText().toString());
        assertEquals(none, gestures.dockSwipeDownSpinner.getText().toString());
    }

    @Test
    public void aDockFoldersGesturesOpenItsSwipeDialogUnderItsName() {
        TestApps.install("Mail", "Maps");
        start();
        TestApps.clearHomeScreen(launcher);
        FolderInfo tools = new FolderInfo();
        tools.title = "Tools";
        // Added before the apps, because each app row below uses tools.id as its container.
        LauncherModel.addItemToDatabase(launcher, tools, LauncherSettings.Favorites.CONTAINER_HOTSEAT, 1000, 0, 0);
        int n = 0;
        for (AppInfo app : launcher.getModel().mBgAllAppsList.data) {
            if (app.componentName.getPackageName().startsWith("com.example.")) {
                LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app), tools.id, 0, n++, 0);
            }
        }
        // The reload binds the dock folder with both apps inside it.
        launcher.getModel().startLoader(false, -1);
        TestApps.idleLoader();
        FolderIcon folder = (FolderIcon) launcher.getHotseat().getLayout().getChildAt(0, 0);
        QuickAction menu = longPress(folder);
        assertEquals(Arrays.asList(105, 116, 112, 107, 102), entries(menu));
        pick(menu, 107);
        assertTrue(launcher.dockGesturesInfo.mAlertDialog.isShowing());
        // The swipe dialog is built for the folder's own info.
        assertSame(folder.getFolderInfo(), DockGesturesInfo.getItemInfo(launcher.dockGesturesInfo));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        // The dialog's title shows the folder's name.
        assertEquals("Tools", title.getText().toString());
    }

    /** Makes a folder of Mail and Maps at (0,0) and expands it (2x2) from its menu. */
    private FolderIcon expandedFolder() {
        startWithTwoApps();
        longPress(app("Maps"), center(app("Mail")));
        FolderIcon folder = (FolderIcon) page().getChildAt(0, 0);
        // The pick opens a size menu, and the second pick chooses the 2x2 size from it.
        pick(longPress(folder), 112);
        pick(launcher.getWorkspace().mQuickAction, 113);
        return folder;
    }

    @Test
    public void theLastSlotOfAFolderExpandedInARowOpensTheFolder() {
        // With Music and Notes also installed, startWithTwoApps places four apps at (0,0) to
        // (3,0).
        TestApps.install("Music", "Notes");
        startWithTwoApps();
        // Dropping (1,0) onto (0,0) makes a folder at (0,0). The next two drops move the apps at
        // (2,0) and (3,0) into it.
        longPress(page().getChildAt(1, 0), center(page().getChildAt(0, 0)));
        FolderIcon folder = (FolderIcon) page().getChildAt(0, 0);
        longPress(page().getChildAt(2, 0), center(folder));
        longPress(page().getChildAt(3, 0), center(folder));
        assertEquals(4, folder.getFolderInfo().contents.size());
        pick(longPress(folder), 112);
        pick(launcher.getWorkspace().mQuickAction, 114); // a row of four: the last slot stacks the rest
        RecyclerView slots = folder.getExpandLayout().findViewById(R.id.folder_expand_rv);
        // Without a measure and a layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        slots.measure(0, 0);
        slots.layout(0, 0, 1000, 1000);
        // Position 3 is the last of the four slots in the row.
        slots.findViewHolderForAdapterPosition(3).itemView.performClick();
        TestApps.idleLoader();
        assertSame(folder.getFolderInfo(), launcher.getOpenFolder().getInfo());
    }

    @Test
    public void collapseTakesAnExpandedFolderBackToItsIcon() {
        FolderIcon folder = expandedFolder();
        pick(longPress(folder), 115);
        assertFalse(folder.getFolderInfo().expandFolder);
        assertEquals(View.GONE, folder.getExpandLayout().getVisibility());
        // After collapsing, the menu shows the same entries as before the expansion.
        assertEquals(Arrays.asList(105, 116, 112, 102), entries(longPress(folder)));
    }

    /** Serves json at path from a loopback resource server that the launcher is pointed at. */
    private void serve(String path, String json) throws Exception {
        server = new ResourceServer();
        // Stores the body as UTF-8 bytes under path.
        server.put(path, json.getBytes("UTF-8"));
        server.start();
        // commit() writes synchronously, so the launcher reads the server's address on its next
        // request. serve must therefore run before the pick that triggers the fetch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Request.PREF_RESOURCE_URL, server.url()).commit();
    }

    /**
     * Runs after each test and stops a server only if that test started one.
     */
    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.stop();
        }
    }

    /** Waits for the list the server sent and taps its first item. */
    private void pickFirst(RecyclerView list) throws InterruptedException {
        // Waits up to 50 rounds of 50 ms for items, idling the main looper each time so the
        // response can reach the adapter.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // A layout is needed before the list has child views. If the list stayed empty,
        // getChildAt(0) is null and the click fails the test.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.iv).performClick();
        TestApps.idleLoader();
    }

    @Test
    public void backgroundListsTheServersDecorationsAndAPickDressesTheFolder() throws Exception {
        serve("/folder-expand-bg/cool", "[{\"name\":\"Gold\",\"preview\":\"\",\"resources\":"
                + "{\"bg_color\":-16711936,\"lt\":\"gold_lt\"}}]");
        FolderIcon folder = expandedFolder();
        pick(longPress(folder), 118);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickFirst(dialog.findViewById(R.id.rv));
        // Exactly one request reached the server, and it used this path.
        assertEquals(Arrays.asList("/folder-expand-bg/cool"), server.requests);
        assertFalse(dialog.isShowing());
        FolderExpandLayout expand = folder.getExpandLayout();
        CardView card = expand.findViewById(R.id.expand_folder_card_view);
        // With a decoration picked, the card is transparent and the background view shows the
        // decoration.
        assertEquals(Color.TRANSPARENT, card.getCardBackgroundColor().getDefaultColor());
        assertEquals(View.VISIBLE, expand.findViewById(R.id.expand_folder_bg).getVisibility());
        // The pick is stored under a key built from the folder id and holds the resource's lt
        // value.
        assertTrue(PreferenceStore.getInstance(launcher).getString("folder_expand_pref",
                "folder_bg_" + folder.getFolderInfo().id, "").contains("gold_lt"));
    }

    /** The resize frame shown in the drag layer, or null. */
    static AppWidgetResizeFrame resizeFrame(Launcher launcher) {
        AppWidgetResizeFrame frame = null;
        DragLayer layer = launcher.getDragLayer();
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof AppWidgetResizeFrame) {
                frame = (AppWidgetResizeFrame) layer.getChildAt(i);
            }
        }
        return frame;
    }

    /** Drags the resize frame's right (or left) handle by dx pixels, by touch on the drag layer. */
    static void dragHandle(Launcher launcher, AppWidgetResizeFrame frame, boolean right, int dx) {
        // Starts 4 px inside the chosen edge, at the frame's vertical middle. A frame whose right
        // edge is 400 is grabbed at x=396.
        int[] from = {right ? frame.getRight() - 4 : frame.getLeft() + 4, (frame.getTop() + frame.getBottom()) / 2};
        long down = SystemClock.uptimeMillis();
        FolderTest.touch(launcher, down, MotionEvent.ACTION_DOWN, from[0], from[1]);
        for (int step = 1; step <= 4; step++) {
            // Four equal steps. With dx=-300 starting from 396, the moves go to 321, 246, 171 and
            // 96.
            FolderTest.touch(launcher, down, MotionEvent.ACTION_MOVE, from[0] + dx * step / 4f, from[1]);
        }
        FolderTest.touch(launcher, down, MotionEvent.ACTION_UP, from[0] + dx, from[1]);
        TestApps.idleLoader();
    }

    /** A number column of the item's saved row. */
    static int savedInt(Launcher launcher, long id, String column) {
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[] {column}, "_id=?", new String[] {String.valueOf(id)}, null)) {
            // The return value of moveToFirst is not checked. When no row matches, getInt throws
            // and the test fails.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void resizePutsAResizeFrameOnTheWidget() {
        startWithTwoApps();
        View clock = addWidget(8090, 1, 1);
        QuickAction menu = longPress(clock);
        // A 1x1 clock widget also offers settings, theme and replace entries.
        assertEquals(Arrays.asList(104, 108, 109, 120, 102), entries(menu));
        pick(menu, 104);
        AppWidgetResizeFrame frame = resizeFrame(launcher);
        // The frame starts out exactly the size of the widget.
        assertEquals(clock.getWidth(), frame.getLayoutParams().width);
        assertEquals(clock.getHeight(), frame.getLayoutParams().height);
    }

    @Test
    public void aResizedEdgeStopsAtTheWidgetsMinimumSpanAndAtCellsOtherItemsTake() {
        startWithTwoApps(); // Mail (0,0), Maps (1,0): the search widget takes the row below
        View search = addWidget(8081, 4, 1); // at least 2 x 1 cells
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) search.getLayoutParams();
        // Row 0 holds the two apps, so the 4-cell-wide widget goes into row 1.
        assertEquals(1, lp.cellY);
        pick(longPress(search), 104);
        // The pixel width of one cell, which converts the drag distances below into whole cells.
        int cell = page().getCellWidth();

        // Three cells left would shrink the span from 4 to 1. The minimum of 2 stops it at 2, and
        // cell (2,1) is freed.
        dragHandle(launcher, resizeFrame(launcher), true, -3 * cell);
        assertEquals(2, lp.cellHSpan);
        assertFalse(page().isOccupied(2, 1));

        // A clock at (3,1): dragged two cells right, the edge stops before it.
        PendingAddKKWidgetInfo clock = new PendingAddKKWidgetInfo();
        clock.info = new LauncherAppWidgetInfo(8090, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET);
        launcher.addKKWidgetFromDrop(clock, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0,
                new int[] {3, 1}, new int[] {1, 1}, null);
        TestApps.idleLoader();
        // Two cells right would take the span from 2 to 4, across the clock at (3,1). The edge
        // stops at span 3.
        dragHandle(launcher, resizeFrame(launcher), true, 2 * cell);
        assertEquals(0, lp.cellX);
        assertEquals(3, lp.cellHSpan);
        // The new span is also written to the item's database row.
        assertEquals(3, savedInt(launcher, ((ItemInfo) search.getTag()).id, "spanX"));
    }

    @Test
    public void settingsOpensTheFreeStyleWidgetsSettingsScreen() {
        startWithTwoApps();
        View widget = addWidget(8091, 1, 1);
        pick(longPress(widget), 108);
        ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(FreeStyleSettingActivity.class.getName(), started.intent.getComponent().getClassName());
        // The settings screen is started for a result with this request code.
        assertEquals(4002, started.requestCode);
        // The widget id extra is the item id cast to int.
        assertEquals((int) ((ItemInfo) widget.getTag()).id, started.intent.getIntExtra("appWidgetId", -1));
        assertFalse(started.intent.getBooleanExtra("extra_is_create_setting", true));
        // The widget's inner view is made the active instance before the settings screen opens.
        assertSame(((FreeStyleWrapView) widget).getFreeStyleWidgetView(), FreeStyleWidgetView.activeInstance);
    }

    @Test
    public void settingsOfAStackOpensItsConfigSheet() {
        startWithTwoApps();
        QuickAction menu = longPress(addWidget(8099, 2, 2));
        // Absent before the pick, which shows that the pick itself added the sheet.
        assertNull(launcher.getSupportFragmentManager().findFragmentByTag("FlipWidgetFrame"));
        pick(menu, 108);
        DialogFragment sheet = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("FlipWidgetFrame");
        assertTrue(sheet.getDialog().isShowing());
    }

    @Test
    public void themeListsTheServersThemesAndAPickShowsItOnTheWidget() throws Exception {
        serve("/clock/cool-happy-clock-widget", "[{\"name\":\"new_color_widget_5\",\"preview\":\"\",\"resources\":{}}]");
        startWithTwoApps();
        ComposeWidgetWrapView widget = (ComposeWidgetWrapView) addWidget(8108, 2, 2);
        pick(longPress(widget), 109);
        DialogFragment themes = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("widget_dialog");
        pickFirst(themes.getDialog().findViewById(R.id.rv));
        assertEquals(Arrays.asList("/clock/cool-happy-clock-widget"), server.requests);
        // Picking a theme removes the dialog fragment.
        assertFalse(themes.isAdded());
        int id = (int) ((ItemInfo) widget.getTag()).id;
        // The theme is both saved for the widget id and applied to its compose view.
        assertEquals("new_color_widget_5", WidgetThemeUtils.getWidgetTheme(launcher, id));
        assertEquals("new_color_widget_5", widget.composeView.widgetType);
    }

    @Test
    public void theWeatherWidgetsThemeListsTheServersBackgroundsAndAPickKeepsIt() throws Exception {
        serve("/clock/r-weather-bg", "[{\"name\":\"Sunny\",\"preview\":\"\",\"resources\":{}}]");
        startWithTwoApps();
        WeatherWidgetHostView weather = (WeatherWidgetHostView) addWidget(8083, 3, 1);
        pick(longPress(weather), 109);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickFirst(dialog.findViewById(R.id.rv));
        assertEquals(Arrays.asList("/clock/r-weather-bg"), server.requests);
        assertFalse(dialog.isShowing());
        // The saved theme is the server's JSON entry for the picked background.
        assertTrue(UserManagerCompat.getWeatherWidgetTheme(launcher, weather.widgetId).contains("\"name\":\"Sunny\""));
    }

    @Test
    public void theWeatherClocksThemeListsItsOwnBackgroundsAndAPickKeepsIt() throws Exception {
        serve("/clock/vivo-weather-bg", "[{\"name\":\"Night\",\"preview\":\"\",\"resources\":{}}]");
        startWithTwoApps();
        com.mi.launcher.widget.VivoWeatherClockView clock = (com.mi.launcher.widget.VivoWeatherClockView) addWidget(8104, 4, 2);
        pick(longPress(clock), 109);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickFirst(dialog.findViewById(R.id.rv));
        assertFalse(dialog.isShowing());
        assertTrue(UserManagerCompat.getWeatherWidgetTheme(launcher, clock.getWidgetId()).contains("\"name\":\"Night\""));
    }

    @Test
    public void theClockWidgetsThemeOpensTheClockSettings() {
        startWithTwoApps();
        View clock = addWidget(8090, 1, 1);
        pick(longPress(clock), 109);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ClockSettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ClockSettingActivity.TYPE_WIDGET, intent.getIntExtra(ClockSettingActivity.EXTRA_START_TYPE, -1));
        assertEquals((int) ((ItemInfo) clock.getTag()).id, intent.getIntExtra(ClockSettingActivity.EXTRA_ITEM_ID, -1));
    }

    @Test
    public void replaceKeepsTheWidgetAsTheTargetAndOpensTheStore() {
        startWithTwoApps();
        View clock = addWidget(8090, 1, 1);
        LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) clock.getTag();
        pick(longPress(clock), 120);
        WidgetApplier.Companion.PinnedReplaceTarget target = WidgetApplier.pinnedReplaceTarget;
        // The static target is cleared right after it is read, so later tests do not see it.
        WidgetApplier.pinnedReplaceTarget = null;
        assertEquals((int) info.id, target.getItemId());
        assertEquals(info.screenId, target.getScreenId());
        assertEquals(info.cellX, target.getCellX());
        assertEquals(info.cellY, target.getCellY());
        // The widget's id is also kept in the widget_replace preferences.
        assertEquals(info.id, launcher.getSharedPreferences("widget_replace", 0).getLong("item_id", -1));
        assertEquals(MainStoreActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the quote's text fitting needs real font metrics
    public void theQuoteWidgetsThemeOpensItsEditorWhoseDoneKeepsTheQuote() {
        startWithTwoApps();
        SmileQuoteView quote = (SmileQuoteView) addWidget(8106, 4, 2);
        pick(longPress(quote), 109);
        SmileQuoteTabEditDialogFragment editor = (SmileQuoteTabEditDialogFragment)
                launcher.getSupportFragmentManager().findFragmentByTag("SmileQuoteTabEditDialogFragment");
        TabLayout tabs = editor.getDialog().findViewById(R.id.tab_layout);
        assertEquals("Quote", tabs.getTabAt(0).getText().toString());
        // The tab at index 2 is checked alongside the first one.
        assertEquals("Style", tabs.getTabAt(2).getText().toString());
        editor.getDialog().findViewById(R.id.done_btn).performClick();
        TestApps.idleLoader();
        assertFalse(editor.isAdded());
        int id = (int) ((ItemInfo) quote.getTag()).id;
        // Done saves the quote's type into the widget's theme string.
        assertTrue(UserManagerCompat.getWeatherWidgetTheme(launcher, id).contains("\"type\":\"quote_4x2_2\""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures are decoded
    public void theFrameWeatherWidgetsThemeMakesAPickedAndCroppedPictureItsFrame() {
        startWithTwoApps();
        BlurFrameWeatherView weather = (BlurFrameWeatherView) addWidget(8107, 4, 2);
        pick(longPress(weather), 109);
        Intent picker = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // A cancelled picker result must not lead on to the crop screen.
        shadowOf(launcher).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull("a cancelled pick does nothing", shadowOf(launcher).getNextStartedActivityForResult());

        pick(longPress(weather), 109);
        picker = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
        // The picture is registered with the content resolver so it can be decoded.
        Uri picture = TestApps.servedPicture(launcher, "content://media/external/images/media/8");
        shadowOf(launcher).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));
        Intent crop = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(NewCropPhotoActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen receives the picked URI as the first element of a list extra.
        assertEquals(picture, ((List<?>) crop.getSerializableExtra("is_select_images_uri")).get(0));
        shadowOf(launcher).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(TestApps.servedPicture(launcher, "content://crop/8")));
        // The frame view shows the decoded cropped picture.
        assertEquals(30, weather.binding.frameView.getDrawable().getIntrinsicWidth());
        // The widget's theme value is the path of the saved picture file.
        File saved = new File(UserManagerCompat.getWeatherWidgetTheme(launcher, weather.getWidgetId()));
        assertTrue("kept for the widget's next start", saved.isFile());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded
    public void settingsOfAPhotoFramePickTheFramesPhoto() throws Exception {
        TestApps.forgetFileProviderRoots();
        startWithTwoApps();
        PhotoWidgetContainer frame = (PhotoWidgetContainer) addWidget(8087, 2, 2);
        pick(longPress(frame), 108);
        Intent picker = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(launcher).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(TestApps.servedPicture(launcher, "content://media/external/images/media/9")));
        android.widget.ImageView photo = frame.photoView.findViewById(R.id.photo_widget_image);
        // The frame's image view now shows the decoded photo.
        assertEquals(30, photo.getDrawable().getIntrinsicWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded
    public void anotherPhotoPickedForAFramesSettingsReplacesItsPhoto() throws Exception {
        TestApps.forgetFileProviderRoots();
        startWithTwoApps();
        PhotoWidgetContainer frame = (PhotoWidgetContainer) addWidget(8087, 2, 2);
        android.widget.ImageView photo = frame.photoView.findViewById(R.id.photo_widget_image);
        // Two rounds with widths 30 and then 40. Each round serves a PNG of that width and 20 px
        // height under its own URI and picks it again from settings. The image's width must match
        // the latest pick, which shows that the second photo replaced the first.
        for (int width : new int[] {30, 40}) {
            pick(longPress(frame), 108);
            Intent picker = shadowOf(launcher).getNextStartedActivityForResult().intent;
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            android.graphics.Bitmap.createBitmap(width, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
            Uri picture = Uri.parse("content://media/external/images/media/" + width);
            shadowOf(launcher.getContentResolver()).registerInputStream(picture, new java.io.ByteArrayInputStream(png.toByteArray()));
            shadowOf(launcher).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));
            assertEquals("the photo picked last", width, photo.getDrawable().getIntrinsicWidth());
        }
    }
}
