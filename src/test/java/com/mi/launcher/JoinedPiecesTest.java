/*
 * Drives a started launcher through work it does after a load, pumping the main looper by hand to
 * step through posted work and animations. Icons bound as newly added start hidden and scale in,
 * either on the page shown or after the workspace snaps to their page. The edit mode's home target
 * makes the page shown the default page that a home intent returns to. The dock gestures dialog
 * reopens showing an app picked in the app chooser once the launcher resumes. Setup builds two
 * pages and one dock item.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mi.launcher.cool.R;
import com.mi.launcher.gesture.AppChooserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * First-commit pieces joined where the launcher makes them: the bounce of newly added icons, the
 * edit mode's home target, the dock gestures dialog after the app chooser, the backup agent.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinedPiecesTest {
    /**
     * Kept besides the activity so tests can pause, resume and send new intents to the same
     * launcher.
     */
    private ActivityController<Launcher> controller;
    private Launcher launcher;

    /** Mail on page 0, Maps on page 1 and in the dock; page 0 shows. */
    @Before
    public void start() {
        TestApps.install("Mail", "Maps");
        controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        launcher = controller.get();
        TestApps.idleLoader();
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
        TestApps.clearHomeScreen(launcher);
        // Each item is written straight to the database; the reload below is what binds them to
        // views.
        LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app("Mail")),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app("Maps")),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 0, 0);
        LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app("Maps")),
                LauncherSettings.Favorites.CONTAINER_HOTSEAT, 1000, 0, 0);
        // Both screen ids must be in the model's screen list, or the loader has no page on which
        // to bind the page 1 and dock items.
        launcher.getModel().mBgDataModel.workspaceScreens.add(0L);
        launcher.getModel().mBgDataModel.workspaceScreens.add(1L);
        launcher.getModel().startLoader(false, -1);
        TestApps.idleLoader();
    }

    /**
     * Finds an installed app by title in the model's all-apps list; a missing one fails the test
     * with that title as the message.
     */
    private AppInfo app(String title) {
        for (AppInfo app : launcher.getModel().mBgAllAppsList.data) {
            if (title.contentEquals(app.title)) {
                return app;
            }
        }
        throw new AssertionError(title);
    }

    /** Maps, as an installed app's icon the model places on a page: it binds animated. */
    private View addAnimated(long screenId) {
        // A fresh ShortcutInfo at cell (1, 0) of the given screen; getChildAt(1, 0) below reads
        // back that same cell, and the tag check proves the view was bound from this item.
        ShortcutInfo item = new ShortcutInfo(app("Maps"));
        LauncherModel.addItemToDatabase(launcher, item, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                screenId, 1, 0);
        ArrayList<ItemInfo> added = new ArrayList<>();
        added.add(item);
        // Only the third list receives the item; the next test binds through the second list
        // instead and expects no animation.
        launcher.bindAppsAdded(new ArrayList<>(), new ArrayList<>(), added, new ArrayList<>());
        View icon = launcher.getWorkspace().getScreenWithId(screenId).getChildAt(1, 0);
        assertEquals(item, icon.getTag());
        return icon;
    }

    @Test
    public void aNewIconOnAnotherPageBouncesInAfterTheHomeScreenSnapsToIt() {
        Workspace workspace = launcher.getWorkspace();
        // Taken before the add, so the delay until the page change can be measured from it.
        long added = SystemClock.uptimeMillis();
        View icon = addAnimated(1L);
        assertEquals(0f, icon.getAlpha(), 0f);
        assertEquals(0f, icon.getScaleX(), 0f);
        // Half a second later the home screen moves to the icon's page, which it still waits on.
        for (int i = 0; i < 100 && workspace.getNextPage() == 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, workspace.getNextPage());
        assertTrue(SystemClock.uptimeMillis() - added >= 500);
        assertEquals(0f, icon.getAlpha(), 0f);
        // Two seconds covers both the snap and the icon's animation, after which alpha and both
        // scales sit at 1.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, workspace.getCurrentPage());
        assertEquals(1f, icon.getAlpha(), 0f);
        assertEquals(1f, icon.getScaleX(), 0f);
        assertEquals(1f, icon.getScaleY(), 0f);
    }

    @Test
    public void aNewIconOnThePageShownBouncesThereAndOthersShowAtOnce() {
        Workspace workspace = launcher.getWorkspace();
        View icon = addAnimated(0L);
        assertEquals(0f, icon.getAlpha(), 0f);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, workspace.getCurrentPage());
        assertEquals(1f, icon.getAlpha(), 0f);
        assertEquals(1f, icon.getScaleX(), 0f);

        // Items bound without the animation (a load) show at once.
        ShortcutInfo item = new ShortcutInfo(app("Maps"));
        // Cell (2, 0) of page 1 is still empty, since the animated Maps took (1, 0) only on page
        // 0.
        LauncherModel.addItemToDatabase(launcher, item, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1L, 2, 0);
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(item);
        launcher.bindAppsAdded(new ArrayList<>(), items, new ArrayList<>(), new ArrayList<>());
        View plain = workspace.getScreenWithId(1L).getChildAt(2, 0);
        assertEquals(1f, plain.getAlpha(), 0f);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The unanimated bind on page 1 does not pull the workspace away from page 0.
        assertEquals(0, workspace.getCurrentPage());
    }

    @Test
    public void theEditModesHomeTargetMakesThePageShownTheHomePage() {
        Workspace workspace = launcher.getWorkspace();
        View target = launcher.findViewById(R.id.home_target);
        View text = launcher.findViewById(R.id.home_target_text);
        // Snapping to page 1 and letting queued work run updates the home target, which is
        // unselected and hides its text for a page that is not the default.
        workspace.enterOverviewMode(false);
        workspace.snapToPage(1);
        TestApps.idleLoader();
        assertFalse("page 1 is not the home page", target.isSelected());
        assertEquals(View.INVISIBLE, text.getVisibility());

        // The click stores the page shown as the default page, selects the target and shows its
        // text.
        target.performClick();
        assertTrue(target.isSelected());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(1, workspace.getDefaultPage());

        // Back on page 0, which is no longer the home page; the home key goes to page 1.
        workspace.snapToPage(0);
        TestApps.idleLoader();
        assertFalse(target.isSelected());
        workspace.exitOverviewMode(-1, false);
        // A new home intent to the running launcher acts as a home key press and moves the
        // workspace to the default page, now 1.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        TestApps.idleLoader();
        assertEquals(1, workspace.getCurrentPage());
        assertTrue(target.isSelected());
    }

    @Test
    public void aSelectedHomeTargetIgnoresClicks() {
        Workspace workspace = launcher.getWorkspace();
        View target = launcher.findViewById(R.id.home_target);
        workspace.enterOverviewMode(false);
        workspace.snapToPage(1);
        TestApps.idleLoader();
        // Selection is set by hand without storing page 1, so the unchanged default of 0 shows the
        // click was ignored.
        target.setSelected(true);
        target.performClick();
        assertEquals(0, workspace.getDefaultPage());
    }

    /** Opens the dock gestures dialog of the dock's first item, as its quick-action entry does. */
    private DockGesturesInfo openDockGestures() {
        // The first child of the dock layout is the Maps item added to the hotseat in setup; its
        // tag is the ItemInfo the dialog is built for.
        ItemInfo dockItem = (ItemInfo) launcher.getHotseat().getLayout().getShortcutsAndWidgets().getChildAt(0).getTag();
        // Stored in the launcher's field because the resume checks below reach the dialog through
        // that same object.
        launcher.dockGesturesInfo = new DockGesturesInfo(launcher, dockItem);
        launcher.dockGesturesInfo.showDockGesturesDialog();
        return launcher.dockGesturesInfo;
    }

    @Test
    public void anAppPickedForTheDockSwipeShowsInTheGesturesDialogOnReturn() {
        DockGesturesInfo gestures = openDockGestures();
        Dialog first = gestures.mAlertDialog;
        // Clicking the swipe-up entry starts the app chooser for a result instead of picking
        // inline.
        gestures.dockSwipeUpSpinner.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AppChooserActivity.class.getName(), started.getComponent().getClassName());

        // The chooser covers the launcher; the user picks Maps there.
        controller.pause();
        AppChooserActivity chooser = Robolectric.buildActivity(AppChooserActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = chooser.findViewById(R.id.apps_list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every adapter row that is an AppInfo titled Maps is clicked; other rows, such as
            // non-app entries, are skipped.
            if (adapter.getItem(i) instanceof AppInfo && "Maps".contentEquals(((AppInfo) adapter.getItem(i)).title)) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
            }
        }
        assertTrue(chooser.isFinishing());
        // On resume the launcher must close the first dialog and show a new one whose swipe-up
        // entry reads Maps, with the switch field at 6.
        controller.resume();
        ShadowLooper.idleMainLooper();

        assertFalse(first.isShowing());
        assertNotSame(first, gestures.mAlertDialog);
        assertTrue(gestures.mAlertDialog.isShowing());
        assertEquals("Maps", gestures.dockSwipeUpSpinner.getText().toString());
        assertEquals(6, gestures.upSpinnerSwitch);
    }

    @Test
    public void aClosedGesturesDialogStaysClosedOnResume() {
        DockGesturesInfo gestures = openDockGestures();
        // A dialog the user dismissed must not come back: after a pause and resume the object is
        // still the same dismissed instance.
        gestures.mAlertDialog.dismiss();
        Dialog closed = gestures.mAlertDialog;
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(closed, gestures.mAlertDialog);
        assertFalse(closed.isShowing());
    }
}
