/*
 * Starts the launcher against a fresh database and checks two things: the rows saved in the
 * favorites content provider, and the views the loader built from them. start idles the model's
 * worker looper and the main looper three times in turn. restart destroys the activity and clears
 * the model's loaded state, so the next start reads from the database instead of memory. Items are
 * written with LauncherModel's database helpers and checked only after a restart. Each check
 * therefore covers both saving and loading.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.mi.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen's data through the launcher: the first start creates the database with the
 * default home screen and dock, and what is saved there comes back after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenDataTest {
    /**
     * The component the default dock's first slot shows when it is installed; tests install an app
     * with it before the first start.
     */
    private static final ComponentName DIALER =
            new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");

    /**
     * Kept so restart can destroy the activity made by the previous start.
     */
    private ActivityController<Launcher> controller;

    private Launcher start() {
        controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        // Three rounds rather than one: work run on the worker can post to the main looper, which
        // can post back to the worker, and a single pass would leave those later steps queued.
        for (int i = 0; i < 3; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            ShadowLooper.idleMainLooper();
        }
        return controller.get();
    }

    /**
     * Counts every row of the favorites table, in any container, with no projection or filter.
     */
    private static int savedItems(Launcher launcher) {
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                null, null, null, null)) {
            return c.getCount();
        }
    }

    private static ShortcutInfo itemAt(CellLayout layout, int x, int y) {
        // Returns null for a missing page or an empty cell. The cast assumes any view found is
        // tagged with a ShortcutInfo.
        View v = layout == null ? null : layout.getChildAt(x, y);
        return v == null ? null : (ShortcutInfo) v.getTag();
    }

    @Test
    public void firstStartShowsTheDefaultHomeScreenAndDock() {
        TestApps.install(DIALER, "Dialer");
        Launcher launcher = start();

        // The database was created and filled from the default layout: five dock items and one
        // on page 1.
        assertEquals(6, savedItems(launcher));
        CellLayout dock = launcher.getHotseat().getLayout();
        // Only because DIALER was installed before start is this slot a real app item.
        ShortcutInfo phone = itemAt(dock, 0, 0);
        assertNotNull(phone);
        assertEquals(DIALER, phone.intent.getComponent());
        assertEquals(LauncherSettings.Favorites.CONTAINER_HOTSEAT, phone.container);
        // A default dock app that is not installed leaves an item to choose one with.
        ShortcutInfo contacts = itemAt(dock, 1, 0);
        assertEquals(launcher.getString(R.string.dock_contact), contacts.title.toString());
        // An uninstalled default app becomes a placeholder, and the host of its intent's data URI
        // names which choice to offer.
        assertEquals("choose_apps_contact", contacts.intent.getData().getHost());
        ShortcutInfo gallery = itemAt(launcher.getWorkspace().getScreenWithId(1), 0, 0);
        assertEquals(launcher.getString(R.string.dock_gallery), gallery.title.toString());
        assertEquals(LauncherSettings.Favorites.CONTAINER_DESKTOP, gallery.container);
    }

    @Test
    public void aPreloadedLayoutTakesThePlaceOfTheDefaultOne() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The database exists (the provider is made) before the launcher first starts.
        app.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, null).close();
        // Sent by an installer to the receiver itself (since Android 8 a manifest receiver gets
        // only such broadcasts), with the receiver's permission.
        app.sendBroadcast(new Intent("com.mi.launcher.action.PRELOAD_WORKSPACE").setClass(app, PreloadReceiver.class)
                .putExtra("com.mi.launcher.action.EXTRA_WORKSPACE_NAME", "dw_phone_hotseat"),
                "com.mi.launcher.permission.PRELOAD_WORKSPACE");
        // Lets the broadcast reach the receiver.
        ShadowLooper.idleMainLooper();
        android.content.SharedPreferences prefs = app.getSharedPreferences("com.mi.launcher.prefs", 0);
        // Polls up to 100 times, 50 ms apart (at most 5 s of real time), until
        // EMPTY_DATABASE_CREATED is no longer stored. Real sleeps are used here, not looper
        // idling.
        for (int i = 0; i < 100 && prefs.contains("EMPTY_DATABASE_CREATED"); i++) {
            Thread.sleep(50);
        }
        // The default 0 is returned if the key was never written, so this fails unless the
        // preloaded layout's resource was recorded.
        assertEquals(R.xml.dw_phone_hotseat, prefs.getInt("DEFAULT_WORKSPACE_RESOURCE_ID", 0));

        // The preloaded layout (it holds nothing) was loaded instead of the default one.
        Launcher launcher = start();
        // Zero rows instead of the default six shows the preloaded layout replaced the default
        // one.
        assertEquals(0, savedItems(launcher));
        assertEquals(0, launcher.getHotseat().getLayout().getShortcutsAndWidgets().getChildCount());
    }

    private Launcher restart(Launcher launcher) {
        // The old activity is fully destroyed before the new one starts.
        controller.pause().stop().destroy();
        // As after the process ends: the model reads everything again from the database.
        launcher.getModel().resetLoadedState(true, true);
        return start();
    }

    @Test
    public void aSavedFolderComesBackWithItsAppsAndOpensOnTap() {
        TestApps.install("Mail", "Maps");
        Launcher launcher = start();
        FolderInfo folder = new FolderInfo();
        folder.title = "Work";
        // The folder is added first, on page 1 at cell (2,2), so it has an id; the apps below use
        // that id as their container.
        LauncherModel.addItemToDatabase(launcher, folder, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 2, 2);
        int n = 0;
        for (AppInfo app : launcher.getModel().mBgAllAppsList.data) {
            if (app.componentName.getPackageName().startsWith("com.example.")) {
                // Screen 0 is passed for items inside the folder. The counter n gives the two apps
                // cellX 0 and 1.
                LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app), folder.id, 0, n++, 0);
            }
        }

        Launcher again = restart(launcher);
        View icon = again.getWorkspace().getScreenWithId(1).getChildAt(2, 2);
        assertTrue(icon instanceof FolderIcon);
        FolderInfo loaded = (FolderInfo) icon.getTag();
        assertEquals("Work", loaded.title.toString());
        assertEquals(2, loaded.contents.size());
        assertEquals(loaded, again.getModel().mBgDataModel.folders.get(folder.id));

        icon.performClick();
        Folder open = again.getOpenFolder();
        assertNotNull("a tap opens the folder", open);
        assertEquals(2, open.getItemCount());
    }

    @Test
    public void savedItemsComeBackAfterARestart() {
        TestApps.install(DIALER, "Dialer");
        Launcher launcher = start();
        ShortcutInfo phone = itemAt(launcher.getHotseat().getLayout(), 0, 0);
        // Only a database write is made here; the views are checked after the restart that reads
        // it back.
        LauncherModel.moveItemInDatabase(launcher, phone, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 3, 3);
        Launcher again = restart(launcher);
        // Still 6 rows: the restart must not load the default layout again on top of the existing
        // rows.
        assertEquals("the default layout is not added twice", 6, savedItems(again));
        assertNull(itemAt(again.getHotseat().getLayout(), 0, 0));
        ShortcutInfo moved = itemAt(again.getWorkspace().getScreenWithId(1), 3, 3);
        assertNotNull(moved);
        assertEquals(DIALER, moved.intent.getComponent());
        // The same id shows the existing row was moved, not a new row inserted.
        assertEquals(phone.id, moved.id);
        assertTrue(again.getModel().mBgDataModel.workspaceItems.contains(moved));
    }
}
