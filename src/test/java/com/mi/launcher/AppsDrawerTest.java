/*
 * Starts the launcher under Robolectric with six fake apps installed a day apart. It replaces the
 * home layout with a dock that holds only the all-apps icon, then opens the drawer by clicking
 * that icon. The tests read the drawer back from its views: collect and shownApps walk each page
 * for TextViews tagged with an AppInfo, leaving out SuggestAppInfo, and appIcon finds one such
 * view by title. Settings such as drawer layout and sort order are changed while the activity
 * controller is stopped, and the tests expect them to apply on restart. After each action, settle
 * runs the queued work before views are read.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.pref.DrawerSortingActivity;
import com.mi.prime.PrimeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app drawer over the running launcher: the dock's all-apps icon opens it with every installed
 * app, in each drawer layout and sort order the settings offer; tapping an app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsDrawerTest {
    /**
     * The tests address each app by the package com.example plus its lowercased name, as in
     * com.example.music.
     */
    static final String[] APPS = {"Mail", "Maps", "Music", "Notes", "Photos", "Clock"};

    /**
     * Kept so the tests can pause, stop, restart and resume the same launcher around settings
     * changes.
     */
    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void startLauncherWithAllAppsIconInDock() {
        TestApps.install(APPS);
        // Installed one day apart, in the order of APPS.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Install times rise by one day from Mail at index 0 to Clock at index 5. An order by
        // install time therefore gives APPS or its reverse, unlike the name order, which puts
        // Clock first.
        for (int i = 0; i < APPS.length; i++) {
            pm.getInternalMutablePackageInfo("com.example." + APPS[i].toLowerCase()).firstInstallTime =
                    1_700_000_000_000L + i * 86_400_000L;
        }
        // The MAIN/HOME intent starts the launcher as the home screen; setup takes the activity
        // through create, start, resume and visible.
        controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        launcher = controller.get();
        putAllAppsIconInDock(launcher);
    }

    /** Puts the all-apps icon alone in the dock's middle cell. */
    static void putAllAppsIconInDock(Launcher launcher) {
        // Settles first so the launcher's own initial load has finished before the saved items are
        // replaced.
        settle(launcher);
        ShortcutInfo allApps = new ShortcutInfo(new ComponentName(launcher, Launcher.class),
                Launcher.getIconCache(launcher));
        allApps.title = "Apps";
        // In place of the default layout; the model reads the saved items again.
        TestApps.clearHomeScreen(launcher);
        // openDrawer looks the icon up at dock cell (2, 0), so it has to be saved at that cell
        // here.
        LauncherModel.addItemToDatabase(launcher, allApps, LauncherSettings.Favorites.CONTAINER_HOTSEAT,
                1000, 2, 0);
        // Reloading makes the model bind what is now in the database, so the dock shows only the
        // saved icon.
        launcher.getModel().startLoader(false, -1);
        settle(launcher);
    }

    /** Runs what is queued (loads, binds, animations) and lays the screen out. */
    static void settle(Launcher launcher) {
        TestApps.settle(launcher);
        // Idling after TestApps.settle runs anything that settling posted back to the main thread.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the all-apps icon of the dock. */
    static AppsCustomizePagedView openDrawerPages(Launcher launcher) {
        return openDrawer(launcher).mAppsCustomizePane;
    }

    static AppsCustomizeTabHost openDrawer(Launcher launcher) {
        CellLayout dock = launcher.getHotseat().getLayout();
        // These are cell coordinates, not a child index: column 2, row 0 of the dock layout.
        View allApps = dock.getChildAt(2, 0);
        assertNotNull("the dock holds the all-apps icon", allApps);
        // The click goes through the icon's own handler, as a tap would, and settle lets the
        // drawer finish opening and binding its pages.
        allApps.performClick();
        settle(launcher);
        return launcher.getAppsCustomizeTabHost();
    }

    /** The titles of the drawer's app icons, page after page, in their order on the page. */
    static List<String> shownApps(AppsCustomizePagedView pages) {
        List<String> titles = new ArrayList<>();
        // Pages are read in index order, so every title of page 0 comes before any title of page
        // 1.
        for (int p = 0; p < pages.getPageCount(); p++) {
            collect((ViewGroup) pages.getPageAt(p), titles);
        }
        return titles;
    }

    static void collect(ViewGroup group, List<String> titles) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A view counts as an app icon only if it is a TextView tagged with an AppInfo. Any
            // other ViewGroup is searched recursively, so the page's nesting depth does not
            // matter.
            if (child.getTag() instanceof AppInfo && child instanceof android.widget.TextView) {
                // The suggestion rows above the apps are left out.
                if (!(child.getTag() instanceof SuggestAppInfo)) {
                    titles.add(((AppInfo) child.getTag()).title.toString());
                }
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, titles);
            }
        }
    }

    @Test
    public void allAppsIconOpensTheDrawerWithEveryAppAndBackClosesIt() {
        AppsCustomizeTabHost drawer = openDrawer(launcher);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertTrue(launcher.isAllAppsVisible());
        List<String> shown = shownApps(drawer.mAppsCustomizePane);
        // containsAll still passes if the drawer shows more than APPS; appsOnly then strips the
        // extras so the order can be compared.
        assertTrue(shown.toString(), shown.containsAll(List.of(APPS)));
        // By name by default.
        assertEquals(List.of("Clock", "Mail", "Maps", "Music", "Notes", "Photos"), appsOnly(shown));

        launcher.onBackPressed();
        settle(launcher);
        // GONE, not INVISIBLE: the closed drawer is taken out of layout.
        assertEquals(View.GONE, drawer.getVisibility());
    }

    /** The drawer's icon of an app, or null. */
    static View appIcon(ViewGroup group, String title) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Uses the same icon test as collect. The search stops at the first match in
            // depth-first order.
            View child = group.getChildAt(i);
            if (child.getTag() instanceof AppInfo && !(child.getTag() instanceof SuggestAppInfo)
                    && child instanceof android.widget.TextView
                    && title.contentEquals(((AppInfo) child.getTag()).title)) {
                return child;
            } else if (child instanceof ViewGroup) {
                View found = appIcon((ViewGroup) child, title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anAppInstalledOrRemovedWhileRunningComesAndGoesInTheDrawer() {
        TestApps.install("Radio");
        // The test sends the package-added broadcast itself after installing, as an install on a
        // device would.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                android.net.Uri.fromParts("package", "com.example.radio", null)));
        settle(launcher);
        AppsCustomizeTabHost drawer = openDrawer(launcher);
        assertTrue(shownApps(drawer.mAppsCustomizePane).contains("Radio"));

        // The package is removed from the package manager before the broadcast, so anything the
        // launcher reloads on removal finds it gone.
        shadowOf(launcher.getPackageManager()).removePackage("com.example.radio");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED,
                android.net.Uri.fromParts("package", "com.example.radio", null)));
        settle(launcher);
        assertFalse(shownApps(drawer.mAppsCustomizePane).contains("Radio"));
        // Also checks the launcher's own list, not only the views, so a stale entry in
        // mDrawerShowApps fails the test.
        assertTrue(launcher.mDrawerShowApps.stream().noneMatch(a -> a.title.toString().equals("Radio")));
    }

    @Test
    public void removingTheAppsOfTheLastDrawerPageShowsThePageBeforeWithItsApps() {
        // More apps than one page holds; by name the Zz apps come last.
        for (int i = 10; i < 70; i++) {
            // Adds sixty apps, Zz10 through Zz69, whose names sort after all of APPS, so under the
            // default name order they fill the last pages.
            TestApps.install("Zz" + i);
            launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                    android.net.Uri.fromParts("package", "com.example.zz" + i, null)));
        }
        settle(launcher);
        AppsCustomizePagedView pages = openDrawerPages(launcher);
        int count = pages.getPageCount();
        assertTrue("pages: " + count, count > 1);
        List<String> last = new ArrayList<>();
        collect((ViewGroup) pages.getPageAt(count - 1), last);
        // The last page must hold only Zz apps, so removing them all empties exactly that page.
        assertTrue(last.toString(), !last.isEmpty() && last.stream().allMatch(t -> t.startsWith("Zz")));
        // Showing the last page sets up the case under test: the current page is the one about to
        // disappear.
        pages.snapToPage(count - 1);
        settle(launcher);
        assertEquals(count - 1, pages.getCurrentPage());

        for (String title : last) {
            // Lowercasing the title gives the package back, for example Zz42 becomes
            // com.example.zz42.
            shadowOf(launcher.getPackageManager()).removePackage("com.example." + title.toLowerCase());
            launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED,
                    android.net.Uri.fromParts("package", "com.example." + title.toLowerCase(), null)));
        }
        settle(launcher);
        assertEquals(count - 1, pages.getPageCount());
        // With one page fewer, the current page must move back one, to the new last page, rather
        // than point past the end.
        assertEquals(count - 2, pages.getCurrentPage());
        List<String> shown = new ArrayList<>();
        collect((ViewGroup) pages.getPageAt(count - 2), shown);
        assertFalse("the page now shown holds its apps", shown.isEmpty());
    }

    @Test
    public void tappingAnAppInTheDrawerStartsIt() {
        AppsCustomizeTabHost drawer = openDrawer(launcher);
        View music = appIcon(drawer.mAppsCustomizePane, "Music");
        assertNotNull(music);
        music.performClick();
        // The shadow records started activities instead of launching them, and
        // getNextStartedActivity takes the oldest one.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName("com.example.music", "com.example.music.MainActivity"),
                started.getComponent());
    }

    @Test
    public void eachDrawerLayoutOfTheSettingsShowsEveryApp() {
        // The stored setting values, in the same order as the page classes below. An array longer
        // than pages would overrun that array.
        String[] layouts = launcher.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values);
        Class<?>[] pages = {AppsCustomizeCellLayout.class, AppsCustomizeCellLayoutVertical.class,
                AppsCustomizeCellLayoutVerticalCategory.class, AppsCustomizeCellLayoutList.class};
        for (int i = 0; i < layouts.length; i++) {
            // Chosen in the settings while the launcher is in the background.
            controller.pause().stop();
            android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                    .putString("pref_drawer_slide_orientation", layouts[i]).commit();
            controller.restart().resume();
            AppsCustomizeTabHost drawer = openDrawer(launcher);
            AppsCustomizePagedView pane = drawer.mAppsCustomizePane;
            // Page 0's class shows which layout the drawer built; the failure message names the
            // setting value.
            assertEquals(layouts[i], pages[i], pane.getPageAt(0).getClass());
            List<String> shown = shownApps(pane);
            assertTrue(layouts[i] + ": " + shown, shown.containsAll(List.of(APPS)));
            // Closes the drawer so the next round starts again from the home screen.
            launcher.onBackPressed();
            settle(launcher);
        }
    }

    /** Picks the row of the sort screen. */
    private void pickSort(int row) {
        // The launcher stays stopped while the sort screen is in front, and its restart is where
        // the new order is expected to apply.
        controller.pause().stop();
        ActivityController<DrawerSortingActivity> sorting = Robolectric.buildActivity(DrawerSortingActivity.class).setup();
        ListView rows = sorting.get().findViewById(R.id.sorting_list_view);
        // The list gets a real size so the adapter builds its rows against a measured parent.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 480, 800);
        // Clicking a view taken straight from getView works only because the row handles its own
        // click, which saves the choice and finishes the screen.
        rows.getAdapter().getView(row, null, rows).performClick();
        assertTrue(sorting.get().isFinishing());
        controller.restart().resume();
    }

    @Test
    public void theSortOrdersOfTheSortScreenOrderTheDrawer() {
        // Row 1 gives newest first: Clock, installed last, leads, and Mail, installed first, comes
        // last.
        pickSort(1);
        assertEquals(List.of("Clock", "Photos", "Notes", "Music", "Maps", "Mail"),
                appsOnly(shownApps(openDrawerPages(launcher))));
        launcher.onBackPressed();
        // Row 2 gives oldest first, the same order as APPS.
        pickSort(2);
        assertEquals(List.of("Mail", "Maps", "Music", "Notes", "Photos", "Clock"),
                appsOnly(shownApps(openDrawerPages(launcher))));

        // Most used: Notes started three times, Photos once, then the rest by name.
        AppsCustomizePagedView pane = launcher.getAppsCustomizeTabHost().mAppsCustomizePane;
        // Each click starts the app. Settling between clicks lets each start be counted before the
        // next one.
        for (String app : new String[] {"Notes", "Photos", "Notes", "Notes"}) {
            appIcon(pane, app).performClick();
            settle(launcher);
        }
        launcher.onBackPressed();
        pickSort(4);
        assertEquals(List.of("Notes", "Photos", "Clock", "Mail", "Maps", "Music"),
                appsOnly(shownApps(openDrawerPages(launcher))));
        launcher.onBackPressed();

        // The custom order is for prime users: others are sent to the prime screen.
        controller.pause().stop();
        ActivityController<DrawerSortingActivity> sorting = Robolectric.buildActivity(DrawerSortingActivity.class).setup();
        ListView rows = sorting.get().findViewById(R.id.sorting_list_view);
        // Row 3 is the custom order; without prime, the click opens PrimeActivity instead.
        rows.getAdapter().getView(3, null, rows).performClick();
        Intent prime = shadowOf(sorting.get()).getNextStartedActivity();
        assertEquals(PrimeActivity.class.getName(), prime.getComponent().getClassName());
        // getAppsSort still returns 4, the value left by the earlier pick of row 4, so the refused
        // pick saved nothing.
        assertEquals(4, com.mi.launcher.setting.data.SettingData.getAppsSort(launcher));
    }

    private static List<String> results(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Uses each item's toString, which the asserts below expect to be the app title.
            titles.add(list.getAdapter().getItem(i).toString());
        }
        return titles;
    }

    @Test
    public void theSearchBarListsTheAppsWhoseNamesHoldWhatIsTypedAndATapShowsOneInTheDrawer() {
        AppsCustomizeTabHost drawer = openDrawer(launcher);
        drawer.findViewById(R.id.apps_customize_search_button).performClick();
        ViewGroup layer = launcher.getDragLayer();
        // The search bar is found as the drag layer's last child, so the search button has to add
        // or show it on top.
        AppsSearchView bar = (AppsSearchView) layer.getChildAt(layer.getChildCount() - 1);
        assertEquals(View.VISIBLE, bar.getVisibility());
        EditText input = AppsSearchView.getSearchInput(bar);
        // Child 0 of the bar is its input row, holding the clear button at index 1 and the store
        // button at index 2; child 1 is the result list.
        ListView list = (ListView) bar.getChildAt(1);
        View clear = ((ViewGroup) bar.getChildAt(0)).getChildAt(1);
        // Names that begin with the text come first: Photos, then Maps.
        input.getText().append("p");
        assertEquals(List.of("Photos", "Maps"), results(list));
        input.getText().append("z");
        // No name contains pz, so the list is empty, but the text stays and is used for the store
        // search below.
        assertEquals(List.of(), results(list));
        // The store button looks the text up in the store app.
        ((ViewGroup) bar.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("market://search?q=pz&c=apps", shadowOf(launcher).getNextStartedActivity().getDataString());
        clear.performClick();
        assertEquals("", input.getText().toString());
        // Once the text is gone, the clear button becomes INVISIBLE and keeps its space in the
        // row.
        assertEquals(View.INVISIBLE, clear.getVisibility());

        input.getText().append("ma");
        // Both names begin with ma, so they keep their name order.
        assertEquals(List.of("Mail", "Maps"), results(list));
        AppsCustomizeCellLayout page = (AppsCustomizeCellLayout) drawer.mAppsCustomizePane.getPageAt(0);
        // Counted before the tap so the marker view it adds shows up as one extra child.
        int children = page.getPageChildCount();
        // Clicks result 1, Maps, through the list's item click listener, as a tap on the row
        // would.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(View.GONE, bar.getVisibility());
        // Maps is marked in the drawer by a ring over its icon.
        assertEquals(children + 1, page.getPageChildCount());

        // Back from the search bar goes back to the drawer.
        drawer.findViewById(R.id.apps_customize_search_button).performClick();
        // Back is taken by the open search bar first, so the drawer stays open.
        launcher.onBackPressed();
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(launcher.isAllAppsVisible());
    }

    private static List<String> appsOnly(List<String> shown) {
        // Works on a copy because retainAll changes the list it is called on. The kept entries
        // stay in shown order, for example [Radio, Clock, Mail] becomes [Clock, Mail].
        List<String> apps = new ArrayList<>(shown);
        apps.retainAll(List.of(APPS));
        return apps;
    }

    @Test
    public void inTheVerticalDrawerARulerLetterOnAGroupTabPointsAtItsAppBelowTheSuggestions() {
        // A group of Mail and Notes, made in its editor.
        AppsDrawerGroupsActivity groups = Robolectric.buildActivity(AppsDrawerGroupsActivity.class).setup().get();
        ListView groupRows = groups.findViewById(R.id.groups_list);
        // The click at position 4 starts the group editor for a result, and follow builds that
        // started activity so it can be driven.
        groupRows.performItemClick(null, 4, 4);
        AppsDrawerGroupSelectAppsActivity editor = DrawerGroupsTest.follow(
                shadowOf(groups).getNextStartedActivityForResult().intent, AppsDrawerGroupSelectAppsActivity.class);
        DrawerGroupsTest.tickApps(editor, "Mail", "Notes");
        editor.findViewById(R.id.done).performClick();
        // An app installed just now is suggested above the apps.
        installJustNow(launcher, "Radio");
        chooseVerticalDrawer();
        AppsCustomizeTabHost drawer = openDrawer(launcher);
        AppsCustomizePagedView pane = drawer.mAppsCustomizePane;
        // Radio must be new enough to be suggested; otherwise there are no rows above the apps for
        // the ruler position to skip.
        assertFalse("suggestions show", pane.mSuggestApps.isEmpty());

        // Tab index 1 is taken to be the group made above, holding Mail and Notes.
        drawer.mTabsContainer.getChildAt(1).performClick();
        settle(launcher);
        AppsCustomizeCellLayoutVertical page = (AppsCustomizeCellLayoutVertical) pane.getPageAt(pane.getCurrentPage());
        // The ruler's letters are worked out in the background.
        for (int i = 0; i < 100 && (AppsCustomizePagedView.getQuickAlphaSearchCache(pane) == null
                || AppsCustomizePagedView.getQuickAlphaSearchCache(pane).get(page.mTabtag) == null); i++) {
            // Each try waits 50 ms of real time and 50 ms of looper time, for up to 100 tries.
            sleep();
        }
        // Notes is the only group member starting with N, so the focused position must land on it
        // even with the suggestion rows above.
        pane.onRulerChange("N");
        AppsCustomizeRecyclerViewAdapter adapter = (AppsCustomizeRecyclerViewAdapter)
                AppsCustomizeCellLayoutVertical.getRecyclerView(page).getAdapter();
        // mFastScrollFocused is an adapter position, so it is read back through getItem.
        assertEquals("Notes", String.valueOf(adapter.getItem(page.mFastScrollFocused).title));
    }

    /** The vertical drawer, chosen in the settings while the launcher is in the background. */
    private void chooseVerticalDrawer() {
        controller.pause().stop();
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putString("pref_drawer_slide_orientation",
                        launcher.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[1]).commit();
        controller.restart().resume();
    }

    /** Opens the vertical drawer's list. */
    private RecyclerView openVerticalDrawer() {
        chooseVerticalDrawer();
        AppsCustomizePagedView pane = openDrawerPages(launcher);
        return AppsCustomizeCellLayoutVertical.getRecyclerView(
                (AppsCustomizeCellLayoutVertical) pane.getPageAt(pane.getCurrentPage()));
    }

    /** Suggestions of the first apps, fewer than a row. */
    private ArrayList<AppInfo> suggestionsShortOfARow() {
        int cols = LauncherAppState.getInstance(launcher).getDynamicGrid().getDeviceProfile().allAppsNumCols;
        // More than two columns ensures that cols - 1 gives at least two suggestions while the row
        // is still one short.
        assertTrue("columns: " + cols, cols > 2);
        // Takes a copy of the first cols - 1 apps; with 5 columns that is 4 suggestions, one short
        // of a full row.
        return new ArrayList<>(launcher.getAppsCustomizeTabHost().mAppsCustomizePane.mApps.subList(0, cols - 1));
    }

    @Test
    public void aPositionInTheVerticalDrawersSuggestionRowsLocatesNoAppOfTheList() {
        AppsCustomizeRecyclerViewAdapter adapter = (AppsCustomizeRecyclerViewAdapter) openVerticalDrawer().getAdapter();
        ArrayList<AppInfo> suggestions = suggestionsShortOfARow();
        adapter.updateSuggestInfos(suggestions, false);
        // Position 0 is a suggestion, so it maps to no app of the list.
        assertEquals(null, adapter.getLocationItem(0));
        // Positions count the suggestions but not the divider.
        assertSame(adapter.getItem(suggestions.size() + 1), adapter.getLocationItem(suggestions.size()));
    }

    @Test
    public void theVerticalDrawerShowsItsAppsInPlaceAsSuggestionsComeAndGoWithinARow() {
        RecyclerView list = openVerticalDrawer();
        AppsCustomizeRecyclerViewAdapter adapter = (AppsCustomizeRecyclerViewAdapter) list.getAdapter();
        // Extra size counts the entries shown above the apps, and it is 0 before any suggestions
        // are set.
        assertEquals("no suggestions yet", 0, adapter.getVerticalExtraSize());
        // Suggestions are first added, then removed with an empty list; both times every shown app
        // view must carry the item at its own position.
        for (ArrayList<AppInfo> suggestions : List.of(suggestionsShortOfARow(), new ArrayList<AppInfo>())) {
            adapter.updateSuggestInfos(suggestions, true);
            settle(launcher);
            assertTrue(list.getChildCount() > 0);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (child.getTag() instanceof ItemInfo) {
                    // A view that kept an old tag after the suggestions shifted the positions
                    // would fail here.
                    assertSame(adapter.getItem(list.getChildLayoutPosition(child)), child.getTag());
                }
            }
        }
    }

    /** Installs an app whose install time is now, as the drawer's suggestions take new apps. */
    static void installJustNow(Launcher launcher, String name) {
        String pkg = "com.example." + name.toLowerCase();
        TestApps.install(name);
        android.content.pm.PackageInfo info = shadowOf(launcher.getPackageManager()).getInternalMutablePackageInfo(pkg);
        // Both times are set to now, so the app counts as just installed and just updated.
        info.firstInstallTime = info.lastUpdateTime = System.currentTimeMillis();
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.fromParts("package", pkg, null)));
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the looper is still idled below.
            Thread.currentThread().interrupt();
        }
        // Advances the paused main looper's clock by 50 ms so that results posted back from
        // background work run.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
