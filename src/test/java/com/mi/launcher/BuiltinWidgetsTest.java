
/*
 * Robolectric tests that drive the launcher's built-in widgets through its real UI, from the
 * edit-mode widget list to the views those widgets place on the home screen. Setup registers one
 * system widget provider, starts the launcher on a single empty page and opens the edit panel.
 * Helpers then find list entries by their widget id, tap them, and find the placed view on the
 * current workspace page through the LauncherAppWidgetInfo tag. The fields launcher, panel and
 * pages are shared: restart() replaces launcher, and the stack-sheet tests point panel and pages
 * at the sheet's own tab host. The weather tests start a local weather server and stop it in a
 * finally block, so one failing test does not leave it running for the next.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;

/**
 * The launcher's own widgets from its start: the edit mode's widget list (a pinch in on the home
 * screen opens it) shows them and an entry
 * for the system widgets (which lists the installed providers); a tap on a built-in widget puts it
 * on the current page, where it shows its content.
 */
@RunWith(RobolectricTestRunner.class)
public class BuiltinWidgetsTest {
    /**
     * The one system widget the tests install; its package and class also fill the ActivityInfo in
     * setup, and a stack test binds a widget id to it.
     */
    private static final ComponentName PROVIDER =
            new ComponentName("com.example.notes", "com.example.notes.NotesWidgetProvider");

    /**
     * Replaced by restart() and by the restart test, so helpers must read this field each time
     * instead of keeping an older reference.
     */
    private Launcher launcher;
    /**
     * Normally the launcher's edit-mode tab host; the stack config tests point it at the tab host
     * inside the sheet so that entry() searches there.
     */
    private EditModeTabHost panel;
    private EditModePagedView pages;
    /**
     * Set only by startWeatherServer(); each weather test stops it in its finally block.
     */
    private com.weather.widget.WeatherServer weatherServer;

    @Before
    public void installWidgetAndStart() {
        // A hand-built provider description; the label appears twice because the widget list may
        // read it from either the provider info or the activity info.
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = PROVIDER;
        provider.initialLayout = android.R.layout.simple_list_item_1;
        provider.label = "Sticky notes";
        provider.providerInfo = new android.content.pm.ActivityInfo();
        provider.providerInfo.packageName = PROVIDER.getPackageName();
        provider.providerInfo.name = PROVIDER.getClassName();
        provider.providerInfo.nonLocalizedLabel = "Sticky notes";
        provider.providerInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        provider.providerInfo.applicationInfo.packageName = PROVIDER.getPackageName();
        // The shadow AppWidgetManager reports this provider as installed, so the system widget
        // list has a "Sticky notes" entry for the first test to find.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).addInstalledProvider(provider);
        // Five rows, as the grid setting allows (the small test screen gets four by default).
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("pref_desktop_grid_row_size", 5).commit();
        // setup() runs the activity through create, start and resume, as the system would for a
        // HOME intent.
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle(launcher);
        // Later checks read getNextStartedActivity(); without this, the first start's own activity
        // would be returned instead of the one a tap started.
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
        // An empty page in place of the default layout, so that every widget finds room.
        TestApps.clearHomeScreen(launcher);
        // After clearing, the model is loaded again so that the workspace shows the empty page
        // rather than the items it loaded first.
        launcher.getModel().startLoader(false, -1);
        TestApps.settle(launcher);
        // Every test begins with the edit panel open on its widget list.
        openWidgetPanel();
    }

    /** A pinch in on the home screen opens the edit mode, whose panel shows the widgets first. */
    private void openWidgetPanel() {
        TestApps.pinchIn(launcher);
        TestApps.settle(launcher);
        panel = launcher.findViewById(R.id.edit_mode_tabhost);
        assertNotNull("the edit mode's panel shows", panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Points pages at this host's paged content; entry() and entries() read this field.
        pages = panel.findViewById(R.id.edit_mode_pane_content);
    }

    /** Every entry of the widget list, page by page, by the widget id its item carries. */
    private LinkedHashMap<PagedViewWidget, Integer> entries() {
        // Keyed by view, not by id, so two entries carrying the same widget id would both be kept;
        // insertion order follows page order.
        LinkedHashMap<PagedViewWidget, Integer> entries = new LinkedHashMap<>();
        for (int p = 0; p < pages.getPageCount(); p++) {
            // Each page is filled before its children are read; entries on a page that was never
            // synced might not be found.
            pages.syncPageItems(p, true);
            ViewGroup page = (ViewGroup) pages.getPageAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                View v = page.getChildAt(i);
                // Only list items whose tag is a PendingAddKKWidgetInfo count; other children of a
                // page are skipped.
                if (v instanceof PagedViewWidget && v.getTag() instanceof PendingAddKKWidgetInfo) {
                    entries.put((PagedViewWidget) v, ((PendingAddKKWidgetInfo) v.getTag()).info.appWidgetId);
                }
            }
        }
        return entries;
    }

    /** Taps the widget tab (clock, weather, stacks, other) and finds the entry on its pages. */
    private PagedViewWidget entry(String tab, int appWidgetId) {
        // Tabs are found by their view tag, which is the tab name the caller passes, such as
        // "clock" or "other".
        panel.findViewWithTag(tab).performClick();
        TestApps.settle(launcher);
        // The search starts at the page the tab click moved to, so an entry on an earlier page of
        // the list is not found.
        for (int p = pages.getCurrentPage(); p < pages.getPageCount(); p++) {
            pages.syncPageItems(p, true);
            ViewGroup page = (ViewGroup) pages.getPageAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                View v = page.getChildAt(i);
                if (v instanceof PagedViewWidget && v.getTag() instanceof PendingAddKKWidgetInfo
                        && ((PendingAddKKWidgetInfo) v.getTag()).info.appWidgetId == appWidgetId) {
                    // Returns the first match; add() asserts on null, so a missing entry fails
                    // there with the id in the message.
                    return (PagedViewWidget) v;
                }
            }
        }
        // Null when no page from the current one onward holds the id.
        return null;
    }

    /**
     * Looks only at the page the workspace shows now, and matches on the appWidgetId of the view's
     * LauncherAppWidgetInfo tag, which for a built-in widget is the id its list entry carried.
     */
    private View widgetOnPage(int appWidgetId) {
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(launcher.getWorkspace().getCurrentPage());
        ShortcutAndWidgetContainer c = page.getShortcutsAndWidgets();
        for (int i = 0; i < c.getChildCount(); i++) {
            View v = c.getChildAt(i);
            if (v.getTag() instanceof LauncherAppWidgetInfo
                    && ((LauncherAppWidgetInfo) v.getTag()).appWidgetId == appWidgetId) {
                return v;
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView in v's tree, depth first, each followed by '|'. For a
     * tree holding "Lisbon" and then "77°F" it returns "Lisbon|77°F|", so contains("Lisbon|")
     * matches only a text that ends with Lisbon.
     */
    private static String allText(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(allText(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void widgetListShowsBuiltInWidgetsAndTheSystemWidgets() {
        // The ids of every list entry across all pages, used only for membership checks.
        java.util.Collection<Integer> ids = entries().values();
        // Clocks, weathers, stacks, search, switches and the entry of the system widgets.
        for (int id : new int[] {8102, 8090, 8103, 8099, 8081, 8089, 8096, -1000}) {
            // The message lists all ids found, so a failure shows what the list did offer.
            assertTrue("the list offers widget " + id + ": " + ids, ids.contains(id));
        }
        // The entry with id -1000 is not a widget; tapping it opens the launcher's list of
        // installed system widgets.
        entry("other", -1000).performClick();
        TestApps.settle(launcher);
        assertTrue(launcher.isWidgetsViewVisible());
        // The provider registered in setup must appear in that list by its label.
        assertTrue("the installed provider is listed", allText(launcher.mWidgetsView).contains("Sticky notes"));
    }

    /** Taps the entry and returns the widget it put on the current page, checking its cells. */
    private View add(String tab, int appWidgetId) {
        // Finds the entry through the tab's pages; a null here fails with the id and "listed".
        PagedViewWidget entry = entry(tab, appWidgetId);
        assertNotNull(appWidgetId + " listed", entry);
        // A tap on an entry places the widget on the current page; no drag is involved.
        entry.performClick();
        TestApps.settle(launcher);
        // Searched on the current page only, so callers must not switch pages before calling this.
        View placed = widgetOnPage(appWidgetId);
        assertNotNull(appWidgetId + " placed", placed);
        LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) placed.getTag();
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(launcher.getWorkspace().getCurrentPage());
        // The cell layout must return the same view for the widget's top-left cell.
        assertSame(placed, page.getChildAt(info.cellX, info.cellY));
        // The last cell the span covers must also be taken: a widget at cell (0, 0) spanning 4 by
        // 2 must occupy cell (3, 1).
        assertTrue(page.isOccupied(info.cellX + info.spanX - 1, info.cellY + info.spanY - 1));
        // The item must be in the model's id map, not just on screen, so that it can be loaded
        // again after a restart.
        assertTrue("saved", launcher.getModel().mBgDataModel.itemsIdMap.containsKey(info.id));
        return placed;
    }

    @Test
    public void aPlacedBuiltInWidgetComesBackAfterARestart() {
        // The id is kept from the tag so it can be compared with the item loaded after the
        // restart.
        LauncherAppWidgetInfo placed = (LauncherAppWidgetInfo) add("other", 8081).getTag();
        // Finishing alone does not make the model read again; the reset below does that.
        launcher.finish();
        // As after the process ends: the model reads everything again from the database.
        launcher.getModel().resetLoadedState(true, true);
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle(launcher);
        // The new activity's workspace must rebuild the widget from the stored row.
        View back = widgetOnPage(8081);
        assertTrue(back instanceof unnamed.SearchWidgetView);
        // The same database id shows the row was loaded again, not a second widget added.
        assertEquals(placed.id, ((LauncherAppWidgetInfo) back.getTag()).id);
    }

    @Test
    public void aTappedBuiltInWidgetIsPlacedAndShowsItsContent() {
        // Placed first, while the page is empty, so the widgets added after it still find room on
        // the page.
        View search = add("other", 8081);
        assertTrue(search instanceof unnamed.SearchWidgetView);

        // The switches light up as the settings are: auto-rotate on, Wi-Fi off.
        android.provider.Settings.System.putInt(launcher.getContentResolver(),
                android.provider.Settings.System.ACCELEROMETER_ROTATION, 1);
        ((android.net.wifi.WifiManager) launcher.getApplicationContext()
                .getSystemService(android.content.Context.WIFI_SERVICE)).setWifiEnabled(false);
        // The settings above are written before this add, so the switches read them when the
        // widget is created.
        unnamed.SwitchWidgetView switches =
                (unnamed.SwitchWidgetView) add("other", 8089);
        // Selected state marks a switch as on: rotation was set to 1 just above.
        assertTrue(switches.switchGroup.findViewById(R.id.switch_widget_rotate).isSelected());
        // Wi-Fi was turned off above, so its switch must not be selected.
        assertFalse(switches.switchGroup.findViewById(R.id.switch_widget_wifi).isSelected());

        // The digital clock shows today's date.
        View digital = add("other", 8096);
        // The full weekday name, for example "Monday", in the default locale the widget also
        // formats with.
        String today = new java.text.SimpleDateFormat("EEEE", java.util.Locale.getDefault())
                .format(new java.util.Date());
        assertTrue(allText(digital), allText(digital).contains(today));

        // Only the view type is checked for this clock.
        assertTrue(add("clock", 8102) instanceof com.mi.kkwidget.NiceClockWidgetView);

        // Without a chosen city the weather asks for one.
        View weather = add("weather", 8103);
        // No city has been stored in this test, so the widget shows the set-location prompt
        // instead of weather.
        assertTrue(allText(weather), allText(weather).contains(launcher.getString(R.string.weather_set_location)));
        // A tap on it opens the weather screen.
        Intent opened = tapWeather((com.mi.kkwidget.NiceWeatherWidgetView) weather);
        // Only the started component is checked; the weather screen itself is not created here.
        assertEquals(com.weather.widget.WidgetWeatherActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Drops what earlier adds placed, so that the next widget finds room. */
    private void emptyPage() {
        TestApps.clearHomeScreen(launcher);
        launcher.getModel().startLoader(false, -1);
        TestApps.settle(launcher);
    }

    @Test
    public void theOtherWidgetsOfTheListArePlacedAndShowTheirContent() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // The short weekday name, for example "Mon"; the image clock and weather clocks must show
        // it.
        String weekday = new java.text.SimpleDateFormat("EEE", java.util.Locale.getDefault()).format(now.getTime());

        // The image clock: the hour (24-hour time set) in digit images and the date below.
        android.provider.Settings.System.putString(launcher.getContentResolver(),
                android.provider.Settings.System.TIME_12_24, "24");
        // Placed after the 24-hour setting above, so the hour digits follow HOUR_OF_DAY rather
        // than a 12-hour hour.
        com.mi.kkwidget.TextClockView digits = (com.mi.kkwidget.TextClockView) add("clock", 8093);
        // The hour's ones digit picks the image: at 14:05, 14 % 10 = 4, so hourDigit must have
        // been created from DIGIT_RES_IDS[4].
        assertEquals(com.mi.kkwidget.TextClockView.DIGIT_RES_IDS[now.get(java.util.Calendar.HOUR_OF_DAY) % 10],
                shadowOf(digits.hourDigit.getDrawable()).getCreatedFromResId());
        assertTrue(digits.dateText.getText().toString().contains(weekday));

        // The weather clocks show the day and, with no weather stored, no temperature.
        for (int id : new int[] {8083, 8094}) {
            // Both weather clocks go onto the same page one after the other; the five-row grid set
            // in setup leaves room for both.
            unnamed.WeatherWidgetHostView weather = (unnamed.WeatherWidgetHostView) add("weather", id);
            assertTrue(allText(weather), allText(weather).contains(weekday));
            // No weather has been stored, so the temperature text reads "--".
            assertEquals("--", weather.clockView.temperatureTv.getText().toString());
        }
        // This widget also has no city stored, so it shows the set-location prompt.
        View samsung = add("weather", 8095);
        assertTrue(allText(samsung).contains(launcher.getString(R.string.weather_set_location)));

        // The page is cleared so that the photo frame has room after the four widgets just added.
        emptyPage();
        // The photo frame shows its frame; a tap on the empty frame asks for a photo.
        unnamed.PhotoWidgetContainer photo = (unnamed.PhotoWidgetContainer) add("other", 8087);
        photo.photoView.contentView.findViewById(R.id.frame_view).performClick();
        // An empty frame starts a pick; the test checks only the intent's action.
        assertEquals(Intent.ACTION_PICK, shadowOf(launcher).getNextStartedActivity().getAction());
        // Cleared again so that both compose widgets fit on the page.
        emptyPage();
        // The calendar and colour clock widgets get their types.
        assertEquals("cool_happy_calendar_widget_internal",
                ((com.mi.launcher.widget.ComposeWidgetWrapView) add("other", 8105)).composeView.widgetType);
        // The second compose widget is added on the same page as the first and must carry its own
        // type.
        assertEquals("new_color_widget_28",
                ((com.mi.launcher.widget.ComposeWidgetWrapView) add("other", 8108)).composeView.widgetType);

        // The stacks are prime widgets: without prime a tap opens the prime screen and adds nothing.
        emptyPage();
        // Prime status has not been set yet in this test, so the stack's entry must not place
        // anything.
        entry("stacks", 8100).performClick();
        TestApps.settle(launcher);
        // Nothing with the stack's id is on the page after the tap.
        assertNull(widgetOnPage(8100));
        // Instead the prime screen is started.
        assertEquals(com.mi.prime.PrimeActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // A prime user gets the stack, whose last page invites to add widgets.
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putBoolean(unnamed.AdLifecycleHelper.KEY_PRIME_USER, true).commit();
        // After the prime flag is stored, the same entry places a stack through add().
        com.mi.launcher.widget.FlipWidgetView stack = (com.mi.launcher.widget.FlipWidgetView) add("stacks", 8100);
        // A new stack holds no widgets; its page shows the add-widgets label.
        assertTrue(allText(stack), allText(stack).contains(launcher.getString(R.string.flip_widget_label)));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the quote's text fitting needs real font metrics
    public void theQuoteWidgetOfTheListIsPlacedAndShowsItsQuote() {
        // Needs native graphics mode, set on this method, for the quote's text to be laid out.
        View quote = add("other", 8106);
        // Both the view type and a fragment of the quote's text are checked in one assertion; the
        // message shows all text found.
        assertTrue(allText(quote), quote instanceof com.mi.launcher.widget.SmileQuoteView
                && allText(quote).contains("smile worth millions"));
    }

    /**
     * Starts the weather server (it knows Lisbon: 77°F, sunny; Porto: 59°F, showers) and points
     * the weather widgets at it.
     */
    private void startWeatherServer() throws java.io.IOException {
        // A local server, so weather requests never leave the machine.
        weatherServer = new com.weather.widget.WeatherServer();
        // Each city gets its country, two numbers and a condition; the tests read only the
        // Fahrenheit text and, for Porto, the rain icon.
        weatherServer.setWeather("Lisbon", "Portugal", 32, 77, "Sunny");
        weatherServer.setWeather("Porto", "Portugal", 11, 59, "Showers");
        weatherServer.start();
        // Stored in the default preferences so that the weather code asks this server.
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putString(com.weather.widget.WeatherHelper.PREF_SERVER_URL, weatherServer.url()).commit();
    }

    /** Taps the weather widget: the last activity it started (the weather screen). */
    private Intent tapWeather(com.mi.kkwidget.NiceWeatherWidgetView weather) {
        // The tap goes to wrapView, the part of the weather widget that handles clicks.
        weather.wrapView.performClick();
        Intent opened = null;
        // Drains every started activity and keeps the last one; null when the tap started nothing.
        for (Intent i; (i = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            opened = i;
        }
        return opened;
    }

    /** Back on the home screen: the launcher's window hidden and shown again. */
    private void backToHome() {
        // Dispatching GONE and then VISIBLE to the decor view lets views that react to window
        // visibility refresh, as when the user comes back to the home screen.
        View home = launcher.getWindow().getDecorView();
        home.dispatchWindowVisibilityChanged(View.GONE);
        home.dispatchWindowVisibilityChanged(View.VISIBLE);
    }

    /** Runs the main looper until the condition holds (the weather comes over loopback). */
    private void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep and a main-looper run, about five seconds: the sleep
        // lets the server's answer arrive, the looper run delivers what it posted to the main
        // thread.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // If the condition never held, the test fails here instead of waiting longer.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theWeatherScreenGetsTheWeatherOfTheDevicesCityOrATypedOneAndTheWidgetShowsIt() throws Exception {
        startWeatherServer();
        try {
            // The device was last placed in Lisbon.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
            here.setLatitude(38.72);
            here.setLongitude(-9.14);
            // The network provider's last fix is the Lisbon point above, so the screen can look up
            // a city without a live location request.
            shadowOf((android.location.LocationManager) launcher.getSystemService(android.content.Context.LOCATION_SERVICE))
                    .setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, here);

            com.mi.kkwidget.NiceWeatherWidgetView weather = (com.mi.kkwidget.NiceWeatherWidgetView) add("weather", 8103);
            com.weather.widget.WidgetWeatherActivity screen = Robolectric.buildActivity(
                    com.weather.widget.WidgetWeatherActivity.class, tapWeather(weather)).setup().get();
            android.location.Address lisbon = new android.location.Address(java.util.Locale.getDefault());
            lisbon.setLocality("Lisbon");
            // The shadow geocoder answers any reverse lookup with this single Lisbon address.
            shadowOf(screen.geocoder).setFromLocation(java.util.Collections.singletonList(lisbon));

            // No city chosen yet: refresh finds the device's city and asks the server for it.
            screen.refreshButton.performClick();
            // contentEquals compares the whole text, so "77°F" must be the exact temperature text
            // and not a substring.
            waitFor(() -> "77°F".contentEquals(screen.temperatureView.getText()));
            // The city found from the device's location is stored as the chosen one.
            assertEquals("Lisbon", com.weather.widget.WidgetWeatherActivity.getCity(launcher));
            assertEquals("Lisbon", screen.cityView.getText().toString());
            // Back on the home screen, the widget shows it.
            backToHome();
            // The widget and the screen are separate views; the widget shows the new weather only
            // after the visibility change above.
            assertTrue(allText(weather), allText(weather).contains("Lisbon|") && allText(weather).contains("77°F"));

            // Another city typed becomes the chosen one.
            screen.cityView.setText("Porto");
            // The typed name now takes the place of the device's city.
            screen.refreshButton.performClick();
            // Porto's answer from the server is 59°F.
            waitFor(() -> "59°F".contentEquals(screen.temperatureView.getText()));
            // The typed city replaced Lisbon as the stored choice.
            assertEquals("Porto", com.weather.widget.WidgetWeatherActivity.getCity(launcher));
            backToHome();
            // The widget shows the second city after coming back to home again.
            assertTrue(allText(weather), allText(weather).contains("Porto|") && allText(weather).contains("59°F"));
        } finally {
            weatherServer.stop();
        }
    }

    @Test
    public void theSamsungWeatherWidgetsUpdateRowAsksTheServerForTheChosenCity() throws Exception {
        startWeatherServer();
        try {
            // Porto was chosen on the weather screen.
            com.weather.widget.WidgetWeatherActivity.getPrefs(launcher).edit()
                    .putString(com.weather.widget.WidgetWeatherActivity.KEY_CITY, "Porto").commit();
            // The container's clockView is the row the assertions read.
            com.mi.kkwidget.SamsungWeatherClockView row =
                    ((unnamed.SamsungWeatherContainer) add("weather", 8095)).clockView;
            // A stored city alone does not fill the row: until its update is tapped it shows the
            // prompt.
            assertEquals(launcher.getString(R.string.weather_set_location), row.cityText.getText().toString());
            // The update tap asks the server for the stored city, Porto.
            row.updateView.performClick();
            waitFor(() -> "Porto".contentEquals(row.cityText.getText()));
            // Read after the city appears; the temperature must also be the server's Porto value.
            assertEquals("59°F", row.temperatureText.getText().toString());
        } finally {
            weatherServer.stop();
        }
    }

    @Test
    public void aPlacedWeatherClockAsksTheServerForTheChosenCityAndShowsItsTemperature() throws Exception {
        startWeatherServer();
        try {
            com.weather.widget.WidgetWeatherActivity.getPrefs(launcher).edit()
                    .putString(com.weather.widget.WidgetWeatherActivity.KEY_CITY, "Porto").commit();
            // Placed after Porto was stored; unlike the row above, this clock asks the server
            // without a tap.
            unnamed.WeatherWidgetHostView clock = (unnamed.WeatherWidgetHostView) add("weather", 8083);
            waitFor(() -> "59°F".contentEquals(clock.clockView.temperatureTv.getText()));
            // The server reports "Showers" for Porto, and the clock must show the rain icon for
            // it.
            assertEquals(R.drawable.k_dispatch2_weather_rain,
                    shadowOf(clock.clockView.weatherIv.getDrawable()).getCreatedFromResId());
        } finally {
            weatherServer.stop();
        }
    }

    @Test
    public void aCityTheWeatherServerDoesNotKnowIsNotChosenAndTheWidgetStillAsksForOne() throws Exception {
        startWeatherServer();
        try {
            com.mi.kkwidget.NiceWeatherWidgetView weather = (com.mi.kkwidget.NiceWeatherWidgetView) add("weather", 8103);
            com.weather.widget.WidgetWeatherActivity screen = Robolectric.buildActivity(
                    com.weather.widget.WidgetWeatherActivity.class, tapWeather(weather)).setup().get();
            // A name the server has no weather for.
            screen.cityView.setText("Atlantis");
            screen.refreshButton.performClick();
            // The server answers 404: the load ends with no weather.
            waitFor(() -> screen.refreshButton.getAnimation() == null);
            // A failed lookup stores no city; the stored value stays empty.
            assertEquals("", com.weather.widget.WidgetWeatherActivity.getCity(launcher));
            // No weather info was stored either.
            assertNull(com.weather.widget.WidgetWeatherActivity.loadWeatherInfo(screen.weatherPrefs, null));
            backToHome();
            // With neither city nor weather stored, the widget still shows the set-location
            // prompt.
            assertTrue(allText(weather).contains(launcher.getString(R.string.weather_set_location)));
        } finally {
            weatherServer.stop();
        }
    }

    @Test
    public void theFreeStyleWidgetIsPlacedWithThePatternPickedOnItsStyleScreen() {
        // A free-style entry asks for a pattern before anything is placed.
        entry("other", 8091).performClick();
        TestApps.settle(launcher);
        assertNull("nothing placed before a pattern is picked", widgetOnPage(8091));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        // The tap started the style picker screen.
        assertEquals(com.midelor.freestyle.FreeStyleSelectStyleActivity.class.getName(), started.getComponent().getClassName());
        com.midelor.freestyle.FreeStyleSelectStyleActivity picker = Robolectric.buildActivity(
                com.midelor.freestyle.FreeStyleSelectStyleActivity.class, started).setup().get();
        // The picker's root view is a group of buttons, one per pattern; index 2 picks the third.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(2).performClick();
        // Settling lets the launcher place the widget once the pattern has been picked.
        TestApps.settle(launcher);

        com.mi.kkwidget.freestyle.FreeStyleWrapView placed = (com.mi.kkwidget.freestyle.FreeStyleWrapView) widgetOnPage(8091);
        assertNotNull("placed once the pattern is picked", placed);
        // The third pattern gives a ShapeRingView template.
        assertTrue("the ring of the third pattern", placed.getFreeStyleWidgetView().template instanceof unnamed.ShapeRingView);
        // With a pattern chosen, the edit prompt is hidden.
        assertEquals(View.GONE, placed.getFreeStyleWidgetView().editButton.getVisibility());
    }

    /** The launcher again, as after the process ends: the model reads everything from the database. */
    private void restart() {
        // Same steps as the restart test above: finish, reset the model so it reads the database
        // again, then a new activity.
        launcher.finish();
        launcher.getModel().resetLoadedState(true, true);
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle(launcher);
    }

    /**
     * The drawable in the frame's image view; null while the frame is empty.
     */
    private static android.graphics.drawable.Drawable framePhoto(unnamed.PhotoWidgetContainer frame) {
        return ((android.widget.ImageView) frame.photoView.findViewById(R.id.photo_widget_image)).getDrawable();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPhotoPickedForAnEmptyFrameIsShownInItAndStaysAfterARestart() throws Exception {
        TestApps.forgetFileProviderRoots();
        // The frame is placed empty.
        unnamed.PhotoWidgetContainer frame = (unnamed.PhotoWidgetContainer) add("other", 8087);
        assertNull("an empty frame", framePhoto(frame));
        frame.photoView.contentView.findViewById(R.id.frame_view).performClick();
        // The pick must be started for a result, so the returned picture comes back to the
        // launcher.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The result carries a picture URI the helper serves, as a picker would return it.
        shadowOf(launcher).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(TestApps.servedPicture(launcher, "content://media/external/images/media/7")));
        // The frame now holds a 30-pixel-wide drawable where it held none.
        assertEquals(30, framePhoto(frame).getIntrinsicWidth());
        frame.photoView.contentView.findViewById(R.id.frame_view).performClick();
        // With a photo in the frame, the same tap views the photo instead of picking one.
        Intent view = shadowOf(launcher).getNextStartedActivity();
        assertEquals("a tap on a filled frame opens its photo", Intent.ACTION_VIEW, view.getAction());
        // The photo is handed out as a content URI.
        assertEquals("content", view.getData().getScheme());

        // Kept to check that the frame after the restart is the same item.
        long id = ((LauncherAppWidgetInfo) frame.getTag()).id;
        restart();
        unnamed.PhotoWidgetContainer back = (unnamed.PhotoWidgetContainer) widgetOnPage(8087);
        assertEquals(id, ((LauncherAppWidgetInfo) back.getTag()).id);
        // After the restart the frame shows the same 30-pixel-wide picture.
        assertEquals("the launcher's own copy", 30, framePhoto(back).getIntrinsicWidth());
    }

    @Test
    public void aCancelledOrUnreadablePickLeavesTheFrameEmpty() {
        unnamed.PhotoWidgetContainer frame = (unnamed.PhotoWidgetContainer) add("other", 8087);
        View frameView = frame.photoView.contentView.findViewById(R.id.frame_view);
        frameView.performClick();
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // A cancelled pick returns no data, and the frame stores no config.
        shadowOf(launcher).receiveResult(pick, android.app.Activity.RESULT_CANCELED, null);
        assertNull(frame.photoView.config);
        // A picture the launcher cannot read: nothing is stored, and the frame still asks for one.
        frameView.performClick();
        pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // A content URI nothing can open, so the launcher cannot read the picture.
        shadowOf(launcher).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://gone/photo/1")));
        assertNull(frame.photoView.config);
        // Nothing was written to the photo config store for this widget id either.
        assertNull(new unnamed.PhotoConfigStore(launcher).loadConfig(frame.photoView.widgetId));
        frameView.performClick();
        // The frame still starts a pick, as an empty frame does.
        assertEquals(Intent.ACTION_PICK, shadowOf(launcher).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void theEditPromptOfAFreeStyleWidgetWithoutPatternOpensItsStyleScreen() {
        // A free-style widget on the page whose pattern is not stored (as from an older backup).
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(8091, 5);
        // Four by three at cell (0, 0) of the current page; the row is written straight to the
        // database with no pattern.
        item.spanX = 4;
        item.spanY = 3;
        LauncherModel.addItemToDatabase(launcher, item, -100,
                launcher.getWorkspace().getScreenIdForPageIndex(launcher.getWorkspace().getCurrentPage()), 0, 0);
        // The restart makes the launcher build the widget from that row.
        restart();
        // Drops anything the restart started, so the next started activity is the edit prompt's.
        shadowOf(launcher).clearNextStartedActivities();
        unnamed.FreeStyleWidgetView widget =
                ((com.mi.kkwidget.freestyle.FreeStyleWrapView) widgetOnPage(8091)).getFreeStyleWidgetView();
        // A free-style widget with no stored pattern shows its edit prompt.
        assertEquals(View.VISIBLE, widget.editButton.getVisibility());

        widget.editButton.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(com.midelor.freestyle.FreeStyleSelectStyleActivity.class.getName(), started.getComponent().getClassName());
        // The picker gets the item's database id in its "appWidgetId" extra, so the pattern is
        // saved for this item.
        assertEquals(item.id, started.getIntExtra("appWidgetId", 0));
        com.midelor.freestyle.FreeStyleSelectStyleActivity picker = Robolectric.buildActivity(
                com.midelor.freestyle.FreeStyleSelectStyleActivity.class, started).setup().get();
        ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        // The third button was tapped on the line above; settling lets the choice reach the
        // widget.
        TestApps.settle(launcher);
        assertTrue("the ring of the third pattern", widget.template instanceof unnamed.ShapeRingView);
        assertEquals(View.GONE, widget.editButton.getVisibility());
        // The same widget instance takes the pattern; the launcher does not place a second one.
        assertSame("the widget stays, no other is placed", widget,
                ((com.mi.kkwidget.freestyle.FreeStyleWrapView) widgetOnPage(8091)).getFreeStyleWidgetView());
    }

    @Test
    public void theStacksConfigSheetStoresThePickedWidgetAndTheStackShowsIt() {
        // Stacks are placed only for prime users, so the flag is set before add().
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putBoolean(unnamed.AdLifecycleHelper.KEY_PRIME_USER, true).commit();
        com.mi.launcher.widget.FlipWidgetView stack = (com.mi.launcher.widget.FlipWidgetView) add("stacks", 8101);
        // The stack's database id, which keys its stored list of widgets.
        int stackId = (int) ((LauncherAppWidgetInfo) stack.getTag()).id;
        // A tap on the stack's empty page opens its config sheet, whose add button opens the widget tabs.
        View empty = findText(stack, launcher.getString(R.string.flip_widget_label));
        ((View) empty.getParent()).performClick();
        TestApps.settle(launcher);
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                launcher.getSupportFragmentManager().findFragmentByTag("FlipWidgetFrame");
        assertNotNull("the config sheet shows", sheet);
        sheet.getView().findViewById(R.id.add_widget).performClick();
        TestApps.settle(launcher);
        // From here panel and pages point at the tab host inside the sheet, so entry() searches
        // the sheet's list and not the launcher's.
        panel = sheet.getView().findViewById(R.id.edit_mode_tabhost);
        pages = panel.findViewById(R.id.edit_mode_pane_content);
        // The search box picked: saved for this stack and shown as its first page.
        entry("other", 8081).performClick();
        TestApps.settle(launcher);
        java.util.ArrayList<Integer> kinds = new java.util.ArrayList<>();
        java.util.ArrayList<Integer> ids = new java.util.ArrayList<>();
        // Reads the stack's stored widgets into two parallel lists: the kind of each entry, and
        // its widget id.
        com.mi.launcher.widget.FlipWidgetView.getFlipWidget(stackId, launcher, kinds, ids);
        // One entry, of kind 8081.
        assertEquals(java.util.Collections.singletonList(8081), kinds);
        // The stack shows the picked widget as its current page.
        assertTrue(stack.getCurrentSubWidget() instanceof unnamed.SearchWidgetView);
    }

    @Test
    public void theStacksConfigSheetDeletesTheRowsOwnWidgetWhenAnEarlierEntryHasNoRow() throws Exception {
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putBoolean(unnamed.AdLifecycleHelper.KEY_PRIME_USER, true).commit();
        com.mi.launcher.widget.FlipWidgetView stack = (com.mi.launcher.widget.FlipWidgetView) add("stacks", 8101);
        int stackId = (int) ((LauncherAppWidgetInfo) stack.getTag()).id;
        // A system widget whose app is gone (no provider: no row), then the sticky notes.
        int notesId = launcher.getAppWidgetHost().allocateAppWidgetId();
        shadowOf(AppWidgetManager.getInstance(launcher)).bindAppWidgetId(notesId, PROVIDER);
        // Two entries of kind 0: id 77 has no provider bound to it, so it gets no row, and the
        // notes id comes second.
        com.mi.launcher.widget.FlipWidgetView.saveFlipWidget(stackId, launcher,
                new java.util.ArrayList<>(java.util.Arrays.asList(0, 0)),
                new java.util.ArrayList<>(java.util.Arrays.asList(77, notesId)));
        View empty = findText(stack, launcher.getString(R.string.flip_widget_label));
        ((View) empty.getParent()).performClick();
        TestApps.settle(launcher);
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                launcher.getSupportFragmentManager().findFragmentByTag("FlipWidgetFrame");
        androidx.recyclerview.widget.RecyclerView rows = sheet.getView().findViewById(R.id.widget_rv);
        // Up to 50 rounds of 50 ms while the adapter reports fewer than two items, since the
        // sheet's rows may arrive after a background load.
        for (int i = 0; i < 50 && rows.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Measuring and laying out the list makes it create its row views; without this
        // getChildAt(0) would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // The only widget row is the notes': its delete takes the notes out of the stack.
        rows.getChildAt(0).findViewById(R.id.widget_delete).performClick();
        TestApps.settle(launcher);
        java.util.ArrayList<Integer> kinds = new java.util.ArrayList<>();
        java.util.ArrayList<Integer> ids = new java.util.ArrayList<>();
        com.mi.launcher.widget.FlipWidgetView.getFlipWidget(stackId, launcher, kinds, ids);
        // Only the entry with no row, 77, remains.
        assertEquals(java.util.Collections.singletonList(77), ids);
    }

    @Test
    public void aStackMovedToAnotherPageShowsItsDotsWhenThatPageIsEntered() {
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putBoolean(unnamed.AdLifecycleHelper.KEY_PRIME_USER, true).commit();
        com.mi.launcher.widget.FlipWidgetView stack = (com.mi.launcher.widget.FlipWidgetView) add("stacks", 8101);
        LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) stack.getTag();
        Workspace workspace = launcher.getWorkspace();
        // Leaves overview mode so that the page switches below act as they do on the home screen.
        workspace.exitOverviewMode(-1, false);
        int home = workspace.getCurrentPage();
        // The new screen's id is kept; the stack is moved to it below.
        long otherId = workspace.addExtraEmptyScreenSync();
        // Turns the screen id into a page index for setCurrentPage.
        int other = workspace.indexOfChild(workspace.getScreenWithId(otherId));
        workspace.setCurrentPage(other); // the stack learns its page and leaves it
        TestApps.settle(launcher);
        // Dragged to the other page: it leaves its page and comes back on the other one.
        workspace.addInScreen(stack, LauncherSettings.Favorites.CONTAINER_DESKTOP, otherId, 0, 0, info.spanX, info.spanY);
        // Leaving and re-entering the other page makes the stack see its new page being entered.
        workspace.setCurrentPage(home);
        workspace.setCurrentPage(other);
        // Runs main-looper tasks due within the next 500 ms, including delayed ones that show the
        // dots.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("entering its new page shows the dots", View.VISIBLE,
                stack.findViewById(R.id.flip_widget_indicator).getVisibility());
    }

    /** The first text view below v that reads text (ThemeStoreTest finds the store's items with it too). */
    public static View findText(View v, String text) {
        // contentEquals needs the whole text to match exactly; the search is depth first and
        // returns the first match in child order, or null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theClockSettingsScreenSavesTheChosenFaceAndTheClockShowsIt() {
        // The clock is placed with a tap only; add() is not used here.
        entry("clock", 8090).performClick();
        TestApps.settle(launcher);
        com.mi.kkwidget.clock.ClockView clock = (com.mi.kkwidget.clock.ClockView) widgetOnPage(8090);
        assertNotNull(clock);
        // The item's database id, which the settings screen receives and stores the face under.
        int itemId = (int) ((LauncherAppWidgetInfo) clock.getTag()).id;
        // A new clock shows the default first dial.
        assertEquals(R.drawable.clock_theme_default_first_dial,
                shadowOf(clock.dialView.getDrawable()).getCreatedFromResId());

        // The clock's settings screen, for this widget, as the launcher opens it.
        Intent intent = new Intent(launcher, com.mi.kkwidget.clock.ClockSettingActivity.class)
                .putExtra(com.mi.kkwidget.clock.ClockSettingActivity.EXTRA_START_TYPE,
                        com.mi.kkwidget.clock.ClockSettingActivity.TYPE_WIDGET)
                .putExtra(com.mi.kkwidget.clock.ClockSettingActivity.EXTRA_ITEM_ID, itemId);
        org.robolectric.android.controller.ActivityController<com.mi.kkwidget.clock.ClockSettingActivity> settings =
                Robolectric.buildActivity(com.mi.kkwidget.clock.ClockSettingActivity.class, intent).setup();
        com.mi.kkwidget.clock.ClockSettingActivity screen = settings.get();
        View root = screen.getWindow().getDecorView();
        // Measuring and laying out the decor view at 480 by 2400 makes the face list create its
        // view holders; without this findViewHolderForAdapterPosition(2) would return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2400);
        // Nine faces; the widget's own face is marked.
        assertEquals(9, screen.recyclerView.getAdapter().getItemCount());
        // The widget's current face is the first one.
        assertEquals(0, screen.getSelectedIndex());
        // Picks the third face.
        screen.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Pausing the screen and taking its window focus, as when the user leaves it, come before
        // the stored face is checked.
        settings.pause();
        screen.onWindowFocusChanged(false);
        TestApps.settle(launcher);

        // The face is stored under the clock's item id.
        assertEquals("kk_clock_theme_key_default_third",
                com.mi.launcher.compat.UserManagerCompat.getClockWidgetTheme(launcher, itemId));
        // The clock on the home page now shows the third face's dial.
        assertEquals(R.drawable.clock_theme_default_third_dial,
                shadowOf(clock.dialView.getDrawable()).getCreatedFromResId());
    }
}
