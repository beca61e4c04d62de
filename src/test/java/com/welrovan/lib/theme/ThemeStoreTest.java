/*
 * Runs the theme store against a local catalogue server under Robolectric. It covers the online
 * theme list and downloads, the installed grid with icon packs and downloaded themes, the
 * first-visit tip dialog, and the online wallpaper tab. setUp starts the server and stores its
 * config URL, so every catalogue load the store makes goes to paths that each test serves;
 * tearDown stops the server. Store loads finish off the main thread, so openStore and waitFor
 * sleep briefly and idle the main looper in a loop until the work ends or ten seconds pass. Some
 * tests reach the store through the launcher's edit mode, while others build the store activity
 * directly.
 */
package com.welrovan.lib.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import android.view.View;
import android.view.ViewGroup;

import com.mi.launcher.BubbleTextView;
import com.mi.launcher.BuiltinWidgetsTest;
import com.mi.launcher.EditModePagedView;
import com.mi.launcher.EditModeTabHost;
import com.mi.launcher.Launcher;
import com.mi.launcher.PagedViewIcon;
import com.welrovan.lib.theme.config.ThemeConfigService;
import com.welrovan.lib.theme.config.ThemeStoreServer;
import com.welrovan.lib.theme.fragment.ThemeFragment;
import com.welrovan.lib.theme.model.ThemeItem;
import com.welrovan.lib.theme.util.ThemeDirectory;
import com.welrovan.lib.theme.view.ThemeInstalledView;
import com.welrovan.lib.theme.view.ThemeOnlineView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The theme store against the local catalogue server: opened as the launcher opens it (the edit
 * mode's Theme item put on the home screen and tapped), and from its own start for the branches.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    /**
     * The first theme's apk_url is a format slot that is filled with the server's zip URL; the
     * second theme has an empty one. Each entry carries two names, and the online list's titles
     * are the English ones, as asserted below.
     */
    private static final String CATALOGUE = "{\"data\":["
            + "{\"package_name\":\"com.welrovan.theme.ocean\",\"theme_name_en\":\"Ocean\",\"theme_name_cn\":\"海洋\",\"apk_url\":\"%s\"},"
            + "{\"package_name\":\"com.welrovan.theme.forest\",\"theme_name_en\":\"Forest\",\"theme_name_cn\":\"森林\",\"apk_url\":\"\"}"
            + "]}";

    private final Application app = RuntimeEnvironment.getApplication();
    private ThemeStoreServer server;

    @Before
    public void setUp() throws Exception {
        // Resets the statically held base path, so each test starts without one set by an earlier
        // test.
        MainStoreActivity.setBasePath(null);
        server = new ThemeStoreServer();
        server.start();
        // commit rather than apply, so the URL is written before the store's first read.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(ThemeConfigService.PREF_CONFIG_URL, server.url("/theme_cfg")).commit();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private ThemeFragment openStore() throws InterruptedException {
        MainStoreActivity activity = Robolectric.buildActivity(MainStoreActivity.class).setup().get();
        // The theme fragment is taken from the activity just set up; its catalogue load may still
        // be running.
        ThemeFragment fragment = MainStoreActivity.getThemeFragment(activity);
        assertNotNull(fragment);
        // Ten-second cap: the loop ends either when the fragment stops updating or on timeout, and
        // the assertion after it tells the two apart.
        long end = System.currentTimeMillis() + 10000;
        do {
            // Sleeping lets the background load progress on its own thread. Idling then runs
            // whatever that load posted back to the main thread.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        } while (fragment.isUpdating() && System.currentTimeMillis() < end);
        assertFalse("catalogue load did not finish", fragment.isUpdating());
        return fragment;
    }

    /** The store as the launcher opens it: the edit mode's Theme item put on the home screen, then tapped. */
    private MainStoreActivity openStoreFromLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        // The loader binds the home screen's pages once its worker thread has run.
        shadowOf(com.mi.launcher.LauncherModel.sWorkerThread.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        return openStoreFrom(launcher);
    }

    /** The store opened from the started launcher: its edit mode's Theme item put on the home screen, then tapped. */
    public static MainStoreActivity openStoreFrom(Launcher launcher) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
        // Overview mode is entered without animation to show the edit-mode panel. Its second tab
        // is clicked to show the item pages, among them the Theme item.
        launcher.getWorkspace().enterOverviewMode(false);
        EditModeTabHost panel = launcher.findViewById(com.mi.launcher.cool.R.id.edit_mode_tabhost);
        ((ViewGroup) panel.findViewById(com.mi.launcher.cool.R.id.edit_mode_tabs_container)).getChildAt(1).performClick();
        View root = launcher.getWindow().getDecorView();
        // The decor view is measured and laid out at 480 by 800, so the paged view has laid-out
        // item views before the text search.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        EditModePagedView pages = panel.findViewById(com.mi.launcher.cool.R.id.edit_mode_pane_content);
        View item = BuiltinWidgetsTest.findText(pages, app.getString(com.mi.launcher.cool.R.string.menu_theme));
        assertTrue(item instanceof PagedViewIcon);
        item.performClick();
        // Back is pressed to leave the edit panel before the workspace is searched for the new
        // shortcut.
        launcher.onBackPressed();
        ShadowLooper.idleMainLooper();

        View shortcut = BuiltinWidgetsTest.findText(launcher.getWorkspace(),
                app.getString(com.mi.launcher.cool.R.string.menu_theme));
        assertTrue("the Theme shortcut is on the home screen", shortcut instanceof BubbleTextView);
        shortcut.performClick();
        // The shortcut's intent is resolved through the package manager rather than read by
        // component, so an intent that relies on resolution also passes if it lands on the store
        // activity.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainStoreActivity.class.getName(),
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        // The store is built from the very intent the shortcut started.
        return Robolectric.buildActivity(MainStoreActivity.class, started).setup().get();
    }

    /** A theme's zip holding one file. */
    public static byte[] zipOf(String name, byte[] content) throws java.io.IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // The stream is closed by try-with-resources before toByteArray, because closing a
        // ZipOutputStream writes the archive's central directory.
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry(name));
            out.write(content);
        }
        return zip.toByteArray();
    }

    /** Lets the store's background loads finish until the condition holds. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Unlike openStore, this returns silently on timeout, so callers check the state
        // themselves afterwards.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static List<String> titles(List<?> themes) {
        List<String> names = new ArrayList<>();
        for (Object o : themes) {
            // Each element must be a ThemeItem; anything else fails with a ClassCastException.
            names.add(((ThemeItem) o).getTitle());
        }
        return names;
    }

    @Test
    public void storeListsTheCatalogueThemesNotYetDownloaded() throws Exception {
        // The format slot gets the zip's URL, so downloading Ocean fetches from this server.
        server.serve("/theme_cfg", 200, String.format(CATALOGUE, server.url("/ocean.zip")));
        // The zip holds one entry, wallpaper.jpg, which the download check looks for after
        // unpacking.
        server.serve("/ocean.zip", 200, zipOf("wallpaper.jpg", new byte[]{1, 2}));
        ThemeFragment fragment = MainStoreActivity.getThemeFragment(openStoreFromLauncher());
        waitFor(() -> !fragment.isUpdating());
        ThemeOnlineView online = fragment.getOnlineThemeView();
        List<String> names = titles(ThemeOnlineView.getThemes(online));
        // Sorted, so the check does not depend on the order the online list uses.
        names.sort(null);
        assertEquals(List.of("Forest", "Ocean"), names);
        // The recycler's adapter must hold as many cells as the online list has themes.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) online.findViewById(com.mi.launcher.cool.R.id.recycler_view))
                .getAdapter().getItemCount());

        // downloading one puts it in the theme folder, and the broadcast takes it off the online list
        int ocean = titles(ThemeOnlineView.getThemes(online)).indexOf("Ocean");
        ThemeOnlineView.onDownloadConfirmed(online, server.url("/ocean.zip"), "ocean", "Ocean",
                new Dialog(app), 0);
        // The target is a folder named by the theme name passed to onDownloadConfirmed, inside the
        // theme directory.
        File file = new File(ThemeDirectory.getPath(), "ocean");
        long end = System.currentTimeMillis() + 10000;
        // Polls until the broadcast takes Ocean off the online list or ten seconds pass. The
        // assertions after it tell which happened.
        while (titles(ThemeOnlineView.getThemes(online)).contains("Ocean") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The index, taken before the download, only confirms that Ocean was listed to begin with.
        assertTrue(ocean >= 0);
        assertTrue("the zip is unpacked into the theme's folder", new File(file, "wallpaper.jpg").isFile());
        assertEquals(List.of("Forest"), titles(ThemeOnlineView.getThemes(online)));
    }

    /** Taps the cell of the grid at the position, once the window is laid out and the cell is in view. */
    public static void tapCell(android.app.Activity activity, androidx.recyclerview.widget.RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition only returns a holder for a bound, laid-out cell.
        // Scrolling brings the position into view, and the 480 by 800 layout pass binds it before
        // the click.
        grid.scrollToPosition(position);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs what the click posted, such as the dialog or started activity that the
        // callers then read.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void installedTabOpensTheColourThemeFirstAndAppliesTheEntriesAfterIt() throws Exception {
        // An empty catalogue keeps the online list out of the installed-tab checks.
        server.serve("/theme_cfg", 200, "{\"data\":[]}");
        // The icon pack is installed before the store opens, so the installed list includes it.
        installIconPack("com.example.neonicons", "Neon Icons", Intent.ACTION_MAIN, "com.fede.launcher.THEME_ICONPACK");
        MainStoreActivity activity = openStoreFromLauncher();
        ThemeFragment fragment = MainStoreActivity.getThemeFragment(activity);
        waitFor(() -> !fragment.isUpdating());
        // The installed tab is opened by clicking its label text, as a user would.
        BuiltinWidgetsTest.findText(activity.getWindow().getDecorView(),
                app.getString(com.mi.launcher.cool.R.string.theme_installed_tab_name)).performClick();
        ThemeInstalledView installed = fragment.getLocalThemeView();
        androidx.recyclerview.widget.RecyclerView grid = installed.findViewById(com.mi.launcher.cool.R.id.recycler_view);
        List<String> names = titles(installed.getThemeList());
        assertEquals(app.getString(com.mi.launcher.cool.R.string.android_color_theme), names.get(0));
        assertEquals(app.getString(com.mi.launcher.cool.R.string.android_n_theme), names.get(2));
        // The launcher's own entries take indices 0 to 6, so the single installed pack lands at 7.
        assertEquals(7, names.indexOf("Neon Icons"));

        // The first entry, the colour theme, opens its settings, where it is applied.
        tapCell(activity, grid, 0);
        assertEquals(com.mi.launcher.theme.ColorThemeConfigActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The first icon pack after the launcher's own themes is applied from its menu.
        tapCell(activity, grid, 7);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("com.example.neonicons", PreferenceManager.getDefaultSharedPreferences(app)
                .getString("pref_theme_package_name", null));

        // So is the launcher's own default theme (Android N) after it.
        tapCell(activity, grid, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The launcher's default theme is stored under its own package name, the same key the icon
        // pack used.
        assertEquals("com.mi.launcher.androidN_1", PreferenceManager.getDefaultSharedPreferences(app)
                .getString("pref_theme_package_name", null));
        // Only one entry carries the current mark: applying the default theme took it off the icon
        // pack at index 7.
        assertTrue(installed.getThemeList().get(2).isCurrent());
        assertFalse(installed.getThemeList().get(7).isCurrent());
    }

    @Test
    public void emptyFailedOrMalformedCatalogueShowsAnEmptyGrid() throws Exception {
        server.serve("/theme_cfg", 200, "{\"data\":[]}");
        // Each openStore call builds a fresh activity and waits for its catalogue load, so the
        // three steps reuse one server with changed responses.
        assertEquals(0, ThemeOnlineView.getThemes(openStore().getOnlineThemeView()).size());

        // a server error keeps the last catalogue, here the empty one
        server.serve("/theme_cfg", 500, "error");
        assertEquals(0, ThemeOnlineView.getThemes(openStore().getOnlineThemeView()).size());

        // a package name shorter than its 19-character prefix spoils the whole catalogue
        server.serve("/theme_cfg", 200, "{\"data\":[{\"package_name\":\"com.welrovan.theme.a\",\"theme_name_en\":\"A\"},"
                + "{\"package_name\":\"short\",\"theme_name_en\":\"B\"}]}");
        assertEquals(0, ThemeOnlineView.getThemes(openStore().getOnlineThemeView()).size());
    }

    @Test
    public void noServerAtAllShowsAnEmptyGrid() throws Exception {
        // With the server stopped, the config request cannot connect, yet the store must still
        // finish updating with nothing listed.
        server.stop();
        assertEquals(0, ThemeOnlineView.getThemes(openStore().getOnlineThemeView()).size());
    }

    /**
     * Registers an app whose main activity answers the given action, the optional category and
     * DEFAULT, so theme queries by intent find it. Both the app and the activity carry the label,
     * and the installed list titles the pack with it. A failure to add the filter fails the test.
     */
    private void installIconPack(String pkg, String label, String action, String category) {
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = pkg;
        appInfo.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = appInfo;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo activity = shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(action);
        if (category != null) {
            filter.addCategory(category);
        }
        // DEFAULT is added in every case, so the filter matches queries that require the default
        // category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void installedIconPacksAreListedOnceAndApplyingOneStoresIt() throws Exception {
        server.serve("/theme_cfg", 200, "{\"data\":[]}");
        installIconPack("com.example.neonicons", "Neon Icons", Intent.ACTION_MAIN, "com.fede.launcher.THEME_ICONPACK");
        installIconPack("com.example.adwtheme", "ADW Theme", "org.adw.launcher.THEMES", null);
        // answers two of the theme queries: listed once
        installIconPack("com.example.both", "Both", "com.gau.go.launcherex.theme", null);
        // The second filter makes the same activity answer another theme query; the list must
        // still show it only once.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.both", "com.example.both.Main"), themeFilter());

        ThemeFragment fragment = openStore();
        ThemeInstalledView installed = fragment.getLocalThemeView();
        List<String> names = titles(installed.getThemeList());
        // after the launcher's colour theme and its six own themes
        assertEquals(List.of("Both", "ADW Theme", "Neon Icons"), names.subList(7, names.size()));

        int neon = names.indexOf("Neon Icons");
        // showThemeMenu opens the entry's menu directly, without a grid tap, and the first menu
        // item applies the pack.
        installed.showThemeMenu(neon);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals("com.example.neonicons", PreferenceManager.getDefaultSharedPreferences(app)
                .getString("pref_theme_package_name", null));
        // The applied pack is marked current at the same index it was listed at.
        assertTrue(installed.getThemeList().get(neon).isCurrent());
        // The most recent broadcast is the apply notice: the app's own apply action, carrying the
        // pack's package as its extra.
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(app.getPackageName() + ".ACTION_APPLY_THEME", sent.getAction());
        assertEquals("com.example.neonicons", sent.getStringExtra("EXTRA_THEME_PKG"));

        // applying another takes the mark off the first
        int adw = names.indexOf("ADW Theme");
        installed.showThemeMenu(adw);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(installed.getThemeList().get(neon).isCurrent());
        assertTrue(installed.getThemeList().get(adw).isCurrent());
    }

    @Test
    public void downloadedThemesAreInstalledNewestFirstAndUninstallingOneReturnsItOnline() throws Exception {
        server.serve("/theme_cfg", 200, "{\"data\":["
                + "{\"package_name\":\"com.welrovan.theme.Ocean\",\"theme_name_en\":\"Ocean\"},"
                + "{\"package_name\":\"com.welrovan.theme.Sky\",\"theme_name_en\":\"Sky\"}]}");
        // Initialising the storage paths gives ThemeDirectory a path before the test creates theme
        // folders in it.
        MainStoreActivity.initStoragePaths(app);
        File ocean = new File(ThemeDirectory.getPath(), "Ocean");
        File sky = new File(ThemeDirectory.getPath(), "Sky");
        assertTrue(ocean.mkdirs() && sky.mkdirs());
        // Sky gets the later modification time, so the newest-first order puts it before Ocean, at
        // indices 7 and 8.
        assertTrue(ocean.setLastModified(1_000_000_000_000L) && sky.setLastModified(1_500_000_000_000L));

        ThemeFragment fragment = openStore();
        ThemeInstalledView installed = fragment.getLocalThemeView();
        assertEquals(List.of("Sky", "Ocean"), titles(installed.getThemeList()).subList(7, 9));
        // Both catalogue entries match folders on disk, so none of them is offered online.
        assertEquals(0, ThemeOnlineView.getThemes(fragment.getOnlineThemeView()).size());

        installed.showThemeMenu(7);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // A downloaded theme's menu has two items, and item 1 uninstalls it, deleting its folder.
        assertEquals(2, menu.getListView().getAdapter().getCount());
        menu.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        assertFalse(sky.exists());
        assertEquals("Ocean", titles(installed.getThemeList()).get(7));
        // Seven launcher entries plus Ocean remain after Sky is gone.
        assertEquals(8, installed.getThemeList().size());
        // Once its folder is gone, Sky is offered online again.
        assertEquals(List.of("Sky"), titles(ThemeOnlineView.getThemes(fragment.getOnlineThemeView())));
    }

    @Test
    public void iconPackTipShowsOnTheFirstVisitOnlyUnlessAsked() throws Exception {
        server.serve("/theme_cfg", 200, "{\"data\":[]}");
        Robolectric.buildActivity(MainStoreActivity.class).setup();
        // The first start of the store shows the icon-pack tip as the latest dialog.
        Dialog first = ShadowDialog.getLatestDialog();
        assertNotNull(first);
        assertTrue(first.isShowing());
        first.dismiss();

        Robolectric.buildActivity(MainStoreActivity.class).setup();
        // A second start shows no new dialog, so the latest one is still the first.
        assertTrue(ShadowDialog.getLatestDialog() == first);

        // The show_dialog_key extra brings the tip back even after the first visit.
        Intent asked = new Intent(app, MainStoreActivity.class).putExtra("show_dialog_key", true);
        Robolectric.buildActivity(MainStoreActivity.class, asked).setup();
        assertTrue(ShadowDialog.getLatestDialog() != first);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void storeWallpaperPickedFromTheLauncherBecomesTheWallpaper() throws Exception {
        server.serve("/theme_cfg", 200, "{\"data\":[]}");
        // Only sky.jpg is served with content. Sea's URL is listed but never fetched, because only
        // the first cell is tapped.
        server.serve("/wallpaper_cfg", 200, "{\"wallpapers\":["
                + "{\"wallpaper_url\":\"" + server.url("/w/sky.jpg") + "\",\"describtion\":\"Sky\"},"
                + "{\"wallpaper_url\":\"" + server.url("/w/sea.jpg") + "\",\"describtion\":\"Sea\"}]}");
        // A uniform cyan bitmap encoded as PNG lets the centre pixel of the set wallpaper identify
        // it whatever scaling is applied.
        Bitmap sky = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        sky.eraseColor(Color.CYAN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        sky.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.serve("/w/sky.jpg", 200, png.toByteArray());
        // The wallpaper config has its own preference key, pointed at this server.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(com.welrovan.lib.theme.util.ThemeRepository.PREF_CONFIG_URL, server.url("/wallpaper_cfg")).commit();

        // The store's wallpaper tab lists the online wallpapers.
        MainStoreActivity activity = openStoreFromLauncher();
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(com.mi.launcher.cool.R.id.tab_layout);
        // Tab 1 is the wallpaper tab, and selecting it creates the wallpaper fragment.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        com.welrovan.lib.theme.fragment.WallpaperFragment fragment = MainStoreActivity.getWallpaperFragment(activity);
        androidx.recyclerview.widget.RecyclerView grid = com.welrovan.lib.theme.fragment.WallpaperFragment
                .getTabWallpaperOnlineView(fragment).findViewById(com.mi.launcher.cool.R.id.recycler_view);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        WallpaperAdapter adapter = (WallpaperAdapter) grid.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("Sky", adapter.getItem(0).getDescription());
        // Local paths come from the URL's file name with a .png extension under wallpaper/Net, so
        // sea.jpg maps to sea.png.
        assertTrue(adapter.getItem(1).getLocalPath().endsWith("/wallpaper/Net/sea.png"));

        // A tap on Sky downloads it and sets it as the wallpaper.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // A real down and up pair is sent at the centre of the first cell, so the grid's touch
        // handling, not performClick, turns it into a tap.
        View cell = grid.getLayoutManager().findViewByPosition(0);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        WallpaperManager manager = WallpaperManager.getInstance(app);
        // The download and the set finish in the background, so the test polls until the shadow
        // WallpaperManager holds a system bitmap.
        waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap wallpaper = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(Color.CYAN, wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
        // The downloaded image stays at the item's local path.
        assertTrue(new File(adapter.getItem(0).getLocalPath()).exists());
    }

    @Test
    public void applyingAPackAfterOneListedBehindADuplicateTakesTheMarkOffThatOne() throws Exception {
        server.serve("/theme_cfg", 200, "{\"data\":[]}");
        // answers two of the theme queries, and the second one before the ADW theme
        installIconPack("com.example.aboth", "Both", "com.gau.go.launcherex.theme", null);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.aboth", "com.example.aboth.Main"), themeFilter());
        installIconPack("com.example.adwtheme", "ADW Theme", "org.adw.launcher.THEMES", null);
        installIconPack("com.example.neonicons", "Neon Icons", Intent.ACTION_MAIN, "com.fede.launcher.THEME_ICONPACK");

        ThemeInstalledView installed = openStore().getLocalThemeView();
        List<String> names = titles(installed.getThemeList());
        int adw = names.indexOf("ADW Theme");
        int neon = names.indexOf("Neon Icons");
        // Applies ADW first, then Neon, each through its menu's first item with a 200 ms idle.
        // Because of the duplicate, ADW's index sits past an extra listing, and its mark must
        // still be cleared once Neon is applied.
        for (int pick : new int[] {adw, neon}) {
            installed.showThemeMenu(pick);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertFalse(installed.getThemeList().get(adw).isCurrent());
        assertTrue(installed.getThemeList().get(neon).isCurrent());
    }

    @Test
    public void aStoreWallpaperWhoseAddressHasNoExtensionIsListed() throws Exception {
        server.serve("/theme_cfg", 200, "{\"data\":[]}");
        server.serve("/wallpaper_cfg", 200, "{\"wallpapers\":["
                + "{\"wallpaper_url\":\"" + server.url("/w/12345") + "\",\"describtion\":\"Dunes\"}]}");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(com.welrovan.lib.theme.util.ThemeRepository.PREF_CONFIG_URL, server.url("/wallpaper_cfg")).commit();

        // The store is built directly here, without the launcher, since only the wallpaper listing
        // is checked.
        MainStoreActivity activity = Robolectric.buildActivity(MainStoreActivity.class).setup().get();
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(com.mi.launcher.cool.R.id.tab_layout);
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView grid = com.welrovan.lib.theme.fragment.WallpaperFragment
                .getTabWallpaperOnlineView(MainStoreActivity.getWallpaperFragment(activity))
                .findViewById(com.mi.launcher.cool.R.id.recycler_view);
        // The grid's adapter may not be set yet when polling starts, so the condition checks it
        // for null first.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        WallpaperAdapter adapter = (WallpaperAdapter) grid.getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Dunes", adapter.getItem(0).getDescription());
        assertTrue(adapter.getItem(0).getLocalPath().endsWith("/wallpaper/Net/12345.png"));
    }

    /**
     * A second theme action plus DEFAULT, added to an activity that already answers another
     * action, so one package matches two theme queries.
     */
    private static IntentFilter themeFilter() {
        IntentFilter filter = new IntentFilter("org.adw.launcher.THEMES");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }
}
