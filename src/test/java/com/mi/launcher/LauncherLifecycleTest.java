/*
 * Starts the launcher activity with two test apps and checks three flows: a folder's icon while
 * the folder is open and after it closes, the circle that the drag layer draws before a tapped app
 * starts, and which open piece the back key closes first. Helpers clear page 0's saved items, save
 * their own, reload the model and idle it with TestApps.idleLoader. Tests then click views
 * directly and read the launcher's state and the drag layer's drawing.
 */
package com.mi.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.mi.slidingmenu.lib.SlidingMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher's life around its pieces: the app-open circle before an app starts, an opened
 * folder's icon and its return when the folder closes, and the back key's order (sidebar, then
 * the launcher's own back).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherLifecycleTest {
    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void start() {
        TestApps.install("Mail", "Maps");
        controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        launcher = controller.get();
        TestApps.idleLoader();
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
    }

    private CellLayout page() {
        // Finds the page by screen id 0, which is the id the helpers save their items under.
        return launcher.getWorkspace().getScreenWithId(0);
    }

    /** The home screen holds only a folder of the two apps at (1, 1) of page 0. */
    private FolderIcon placeFolder() {
        TestApps.clearHomeScreen(launcher);
        FolderInfo folder = new FolderInfo();
        folder.title = "Work";
        // The folder is saved at cell (1, 1) of screen 0 before the shortcuts, which use folder.id
        // as their container.
        LauncherModel.addItemToDatabase(launcher, folder, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 1, 1);
        int n = 0;
        for (AppInfo app : launcher.getModel().mBgAllAppsList.data) {
            if (app.componentName.getPackageName().startsWith("com.example.")) {
                // n++ gives each shortcut its own cellX inside the folder: 0 and then 1.
                LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app), folder.id, 0, n++, 0);
            }
        }
        launcher.getModel().startLoader(false, -1);
        TestApps.idleLoader();
        // The cast holds only because the reload bound the folder at (1, 1).
        return (FolderIcon) page().getChildAt(1, 1);
    }

    @Test
    public void closingAnOpenedFolderShowsItsIconAgain() {
        FolderIcon icon = placeFolder();
        icon.performClick();
        TestApps.idleLoader();
        assertSame(icon.getFolder(), launcher.getOpenFolder());
        // While the folder is open, its icon is hidden and a picture of it is placed in the drag
        // layer.
        assertEquals("a picture stands in for the icon", View.INVISIBLE, icon.getVisibility());
        View picture = Launcher.folderIconImageViewOf(launcher);
        assertSame(launcher.getDragLayer(), picture.getParent());
        // The page records the folder's cell as the one it leaves behind.
        assertArrayEquals(new int[] {1, 1}, page().getFolderLeaveBehindCell());

        launcher.onBackPressed();
        TestApps.idleLoader();
        assertNull(launcher.getOpenFolder());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNull("the picture left the drag layer", picture.getParent());
        // {-1, -1} means no cell is left behind.
        assertArrayEquals(new int[] {-1, -1}, page().getFolderLeaveBehindCell());
    }

    /** The home screen holds only Mail at (0, 0) of page 0; the app-open animation is the circle. */
    private BubbleTextView placeMailWithCircle() {
        TestApps.clearHomeScreen(launcher);
        for (AppInfo app : launcher.getModel().mBgAllAppsList.data) {
            if (app.componentName.getPackageName().equals("com.example.mail")) {
                LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app),
                        LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
            }
        }
        launcher.getModel().startLoader(false, -1);
        TestApps.idleLoader();
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putString("pref_theme_app_open_animation", "circle").commit();
        return (BubbleTextView) page().getChildAt(0, 0);
    }

    @Test
    public void withTheCircleAnimationATappedAppStartsOnceTheCircleHasGrown() {
        BubbleTextView mail = placeMailWithCircle();
        mail.performClick();
        // Right after the click the circle has only begun, and no activity has been started yet.
        assertNull("nothing starts before the circle has grown", shadowOf(launcher).getNextStartedActivity());

        TestApps.idleLoader();
        DragLayer layer = launcher.getDragLayer();
        // A full circle's radius is the layer's diagonal, to within 1 px. For 480×800 that is
        // hypot(480, 800) ≈ 932.9.
        assertEquals("the circle covers the screen", Math.hypot(layer.getWidth(), layer.getHeight()),
                circleDrawnOver(layer), 1);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.MainActivity"), started.getComponent());

        // Pause and resume stand for coming back from the app; the layer then draws no circle.
        controller.pause().resume();
        assertEquals("back from the app, the home screen shows again", 0f, circleDrawnOver(layer), 0f);
    }

    @Test
    public void withTheCircleAnimationAnUninstalledAppShowsAMessageAndTheCircleGoes() {
        // Makes the start throw when no activity resolves, as the removed package causes.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        BubbleTextView mail = placeMailWithCircle();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.mail");
        mail.performClick();
        TestApps.idleLoader();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals(launcher.getString(com.mi.launcher.cool.R.string.activity_not_found),
                ShadowToast.getTextOfLatestToast());
        // After the failed start the circle is gone, and the radius reads 0.
        assertEquals(0f, circleDrawnOver(launcher.getDragLayer()), 0f);
    }

    /** The radius of the circle the drag layer draws over its children (0: none). */
    private static float circleDrawnOver(DragLayer layer) {
        // A one-element array lets the anonymous Canvas write the radius. If drawCircle is called
        // several times, the last radius is kept, and 0 stays when no circle is drawn.
        float[] radius = {0};
        layer.dispatchDraw(new android.graphics.Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float r, android.graphics.Paint paint) {
                radius[0] = r;
            }
        });
        return radius[0];
    }

    private void pressBack() {
        // Sends both DOWN and UP through dispatchKeyEvent, so the press takes the full key path
        // instead of calling onBackPressed.
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestApps.idleLoader();
    }

    @Test
    public void backWithTheSidebarOpenClosesOnlyTheSidebar() {
        FolderIcon icon = placeFolder();
        icon.performClick();
        TestApps.idleLoader();
        SlidingMenu menu = launcher.getSlidingMenu();
        // Opens the sidebar over the open folder, so two things are open for the back key.
        menu.showMenu();
        assertTrue(menu.isMenuShowing());

        pressBack();
        assertFalse(menu.isMenuShowing());
        assertSame("the folder stays open", icon.getFolder(), launcher.getOpenFolder());

        // The second press reaches the launcher's own back, which closes the folder.
        pressBack();
        assertNull("then back closes the folder", launcher.getOpenFolder());
    }
}
