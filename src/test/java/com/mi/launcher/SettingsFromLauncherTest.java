/*
 * Drives the launcher's settings end to end under Robolectric, as a user would. It sends touch
 * events to the drag layer for double taps and swipes, clicks rows of preference lists and
 * choosers, and presses dialog buttons. start() installs two apps, starts the launcher and puts
 * Notes on the first page; openSettingsList turns on prime and binds the double tap to the
 * settings list. follow builds each activity from the intent the shadow recorded, and
 * receiveResult passes results back. Checks read the shared preferences and a launcher started
 * again by startLauncher, which replaces the controller field.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.mi.launcher.cool.R;
import com.mi.launcher.gesture.AppChooserActivity;
import com.mi.launcher.setting.DockBgSettingActivity;
import com.mi.launcher.setting.ShapeDrawable;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.fragment.GesturePreFragment;
import com.mi.launcher.setting.fragment.LauncherSettingFragment;
import com.mi.launcher.setting.pref.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.AdLifecycleHelper;

/**
 * The settings as a user reaches them from the home screen: a double tap on the home screen opens
 * the gesture settings (or runs the action bound to it), from there the other settings pages, and
 * what is changed there reaches the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFromLauncherTest {
    /**
     * Replaced by every startLauncher call, so pause, stop and restart in a test act on the most
     * recently started launcher.
     */
    private ActivityController<Launcher> controller;
    /**
     * Set only in start(); later restarts return new launchers and leave this field on the first
     * one, which some tests keep driving.
     */
    private Launcher launcher;
    /**
     * The application's default shared preferences, read by the launcher and by each settings
     * screen; tests write to it directly to preset bindings and read it back to check stored
     * values.
     */
    private SharedPreferences prefs;

    @Before
    public void start() {
        TestApps.install("Maps", "Notes");
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Notes is added to the database only after the launcher is up, because the loop reads the
        // loaded app list. It goes at desktop screen 0, cell 0,0, and iconOnFirstPage later relies
        // on finding it.
        launcher = startLauncher();
        // Notes stands on the first home screen page.
        for (AppInfo app : launcher.getModel().mBgAllAppsList.data) {
            if (app.componentName.getPackageName().equals("com.example.notes")) {
                LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app),
                        LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
            }
        }
        // settle runs after the database write and before any test reads the first page.
        TestApps.settle(launcher);
    }

    private Launcher startLauncher() {
        // Each call starts a new launcher as the home activity and points controller at it.
        controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        Launcher l = controller.get();
        TestApps.settle(l);
        // Without this clear, the guide intent would be what follow and getNextStartedActivity
        // return first.
        shadowOf(l).clearNextStartedActivities(); // the first start's guide
        return l;
    }

    private static void touch(Launcher l, long downTime, int action, float x, float y) {
        // Every event gets a fresh event time but shares the gesture's down time, so the drag
        // layer treats the events as one gesture. Each event is recycled right after dispatch.
        MotionEvent ev = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        l.getDragLayer().dispatchTouchEvent(ev);
        ev.recycle();
    }

    /** Two quick taps on an empty spot of the current home screen page. */
    private static void doubleTapHomeScreen(Launcher l) {
        // The tap point is the workspace's horizontal centre, 20 px above its bottom edge, in drag
        // layer coordinates. For example, a workspace at (0, 100) sized 480x700 is tapped at (240,
        // 780).
        Workspace ws = l.getWorkspace();
        int[] loc = new int[2];
        l.getDragLayer().getLocationInDragLayer(ws, loc);
        float x = loc[0] + ws.getWidth() / 2f;
        float y = loc[1] + ws.getHeight() - 20;
        // Each tap holds 30 ms and is followed by 80 ms, so the second down comes about 110 ms
        // after the first. The final 500 ms of looper time lets work posted after the second tap
        // run before the caller reads the started activity.
        for (int tap = 0; tap < 2; tap++) {
            long down = SystemClock.uptimeMillis();
            touch(l, down, MotionEvent.ACTION_DOWN, x, y);
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
            touch(l, down, MotionEvent.ACTION_UP, x, y);
            ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Starts the activity the launcher (or a settings screen) asked for last. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Consumes the next intent started from `from` and fails unless it names the expected
        // class. It then builds and sets up that class from the same intent and idles the main
        // looper once, so the returned activity has run its pending posts.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        T next = Robolectric.buildActivity(expected, started).setup().get();
        ShadowLooper.idleMainLooper();
        return next;
    }

    static PreferenceFragment page(SettingsActivity settings) {
        // Settings screens keep their current page under the tag SETTINGS_FRAGMENT. The cast fails
        // if that fragment is not a PreferenceFragment, and the result is null when none is
        // attached.
        return (PreferenceFragment) settings.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
    }

    /** Taps a row of a settings page as the user does, on its list. */
    static void tapRow(PreferenceFragment page, String key) {
        // The row is matched by identity with the Preference object, not by key, so a preference
        // that findPreference finds but the list does not show ends in "row not shown".
        // performItemClick goes through the list's normal click path.
        Preference pref = page.findPreference(key);
        assertNotNull(key, pref);
        ListView list = page.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == pref) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("row not shown: " + key);
    }

    /** The user holds prime (as the billing screen would record after a purchase). */
    private void becomePrime() {
        // commit is synchronous, so the flag is already written when the next screen reads it.
        prefs.edit().putBoolean(AdLifecycleHelper.KEY_PRIME_USER, true).commit();
    }

    /** Picks a row of the chooser's list (actions, apps) whose title is the given text. */
    private static void choose(AppChooserActivity chooser, int listId, String title) {
        // Only AppInfo rows are compared and rows of other types are skipped. contentEquals
        // compares the title as a CharSequence, so the same method serves the shortcut list and
        // the app list.
        ListView list = chooser.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof AppInfo && title.contentEquals(((AppInfo) item).title)) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The dialog a settings row opened last. */
    private static AlertDialog latestDialog() {
        // ShadowDialog keeps the last dialog created. The asserts require it to still be showing
        // before the cast to the appcompat AlertDialog, which fails for any other dialog type.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        return (AlertDialog) d;
    }

    private static ListView findList(View v) {
        // Depth-first: returns v itself when it is a ListView, otherwise the first ListView among
        // its descendants in child order, or null.
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the row of a list dialog that reads the given text. */
    static void pickListRow(Dialog dialog, String text) {
        // The list is searched for inside the dialog's decor view, so any list dialog works. A row
        // whose item is not a CharSequence makes the cast throw, and a dialog without a list makes
        // getAdapter throw.
        ListView list = findList(dialog.getWindow().getDecorView());
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (text.contentEquals((CharSequence) adapter.getItem(i))) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The double tap bound to "Launcher settings" (as a prime user), then a double tap: the settings list. */
    private SettingsActivity openSettingsList() {
        // Prime comes first because the gesture row otherwise starts the prime screen, as
        // aDoubleTapBoundToAnAppStartsThatApp shows. The first double tap opens the gesture page.
        // The shortcut picked there is stored as "3", and the second double tap then lands on the
        // settings list page.
        becomePrime();
        doubleTapHomeScreen(launcher);
        SettingsActivity gestures = follow(launcher, SettingsActivity.class);
        tapRow(page(gestures), "pref_guesture_desktop_double_tap");
        AppChooserActivity chooser = follow(gestures, AppChooserActivity.class);
        choose(chooser, R.id.kk_shortcuts_list, chooser.getString(R.string.shortcut_settings));
        assertEquals("3", prefs.getString("pref_guesture_desktop_double_tap", null));
        doubleTapHomeScreen(launcher);
        SettingsActivity settings = follow(launcher, SettingsActivity.class);
        assertTrue(page(settings) instanceof LauncherSettingFragment);
        return settings;
    }

    /** On the desktop page: the grid dialog set to rows x columns and confirmed. */
    private static void setDesktopGrid(SettingsActivity settings, int rows, int columns) {
        // Picker 1 takes the rows and picker 2 the columns; neither value counts until the
        // positive button is clicked.
        tapRow(page(settings), "pref_desktop_grid_size");
        AlertDialog grid = latestDialog();
        ((NumberPicker) grid.findViewById(R.id.picker1)).setValue(rows);
        ((NumberPicker) grid.findViewById(R.id.picker2)).setValue(columns);
        grid.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static BubbleTextView iconOnFirstPage(Launcher l) {
        // Returns the first BubbleTextView among the first page's children, or null when the page
        // has none; in these tests that is the Notes shortcut added in start().
        ShortcutAndWidgetContainer c = ((CellLayout) l.getWorkspace().getPageAt(0)).getShortcutsAndWidgets();
        for (int i = 0; i < c.getChildCount(); i++) {
            if (c.getChildAt(i) instanceof BubbleTextView) {
                return (BubbleTextView) c.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the lock screen's dots in order, then its OK button. */
    private static void drawPattern(com.mi.launcher.locker.UnlockPatternActivity lock, String dots) {
        // Each character names a cell of the grid by its text, found with findText. Cells are
        // tapped in string order and OK is pressed once at the end.
        for (char dot : dots.toCharArray()) {
            BuiltinWidgetsTest.findText(lock.findViewById(R.id.unlock_grid), String.valueOf(dot)).performClick();
        }
        lock.findViewById(R.id.unlock_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The first tap finds no pattern, so the notice leads to ChooseLockPattern. Once a pattern is
     * drawn there, the same row asks for UnlockPatternActivity instead, and the same dots must
     * open the security screen.
     */
    @Test
    public void securityAndPrivacyOpensOnceThePatternSetThereIsDrawn() {
        SettingsActivity settings = openSettingsList();
        // No pattern yet: a notice, whose confirm asks for a new pattern.
        tapRow(page(settings), "pref_common_security_and_privacy");
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        com.mi.launcher.locker.ChooseLockPattern choose = follow(settings, com.mi.launcher.locker.ChooseLockPattern.class);
        drawPattern(choose, "1235");
        // The chooser finishes only after it accepts the pattern.
        assertTrue(choose.isFinishing());

        tapRow(page(settings), "pref_common_security_and_privacy");
        Intent asked = shadowOf(settings).getNextStartedActivity();
        com.mi.launcher.locker.UnlockPatternActivity unlock = Robolectric.buildActivity(
                com.mi.launcher.locker.UnlockPatternActivity.class, asked).setup().get();
        drawPattern(unlock, "1235");
        assertTrue(unlock.isFinishing());
        // The unlock screen's result code and intent are handed back with receiveResult, and the
        // security screen is expected only after that result.
        shadowOf(settings).receiveResult(asked, shadowOf(unlock).getResultCode(), shadowOf(unlock).getResultIntent());
        ShadowLooper.idleMainLooper();
        com.mi.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity security =
                follow(settings, com.mi.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity.class);
        PreferenceFragment shown = (PreferenceFragment) security.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
        assertNotNull(shown.getView());
        // The app lock row must be present once the page has a view.
        assertNotNull(shown.findPreference("pref_common_enable_app_lock"));
        // No fingerprint reader on this device: the app lock group holds no fingerprint unlock.
        assertNull(shown.findPreference("pref_common_unlock_by_fingerprint"));
    }

    @Test
    public void theDesktopPageOpenedAgainShowsTheGridAsRowsByColumns() {
        // The summary is read right after the dialog, and again after leaving and reopening the
        // desktop page, so it must come back from the stored value too. Six rows and five columns
        // read "6 x 5", rows first.
        SettingsActivity settings = openSettingsList();
        tapRow(page(settings), "desktop");
        setDesktopGrid(settings, 6, 5);
        assertEquals("6 x 5", String.valueOf(page(settings).findPreference("pref_desktop_grid_size").getSummary()));
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();
        tapRow(page(settings), "desktop");
        assertEquals("6 x 5", String.valueOf(page(settings).findPreference("pref_desktop_grid_size").getSummary()));
    }

    @Test
    public void aBackupThatCannotBeWrittenIsReportedAsFailed() {
        SettingsActivity settings = openSettingsList();
        tapRow(page(settings), "more");
        tapRow(page(settings), "pref_more_backup");
        // The request is taken with getNextStartedActivityForResult, so receiveResult below
        // answers that same request.
        Intent create = shadowOf(settings).getNextStartedActivityForResult().intent;
        // Every write to the supplied stream throws IOException, so not a single byte of the
        // backup reaches the picked document.
        android.net.Uri document = android.net.Uri.parse("content://com.example.documents/document/full.kkbackup");
        // The storage the user picked is full.
        shadowOf(settings.getContentResolver()).registerOutputStreamSupplier(document, () -> new java.io.OutputStream() {
            @Override
            public void write(int b) throws java.io.IOException {
                throw new java.io.IOException("No space left on device");
            }
        });
        shadowOf(settings).receiveResult(create, Activity.RESULT_OK, new Intent().setData(document));
        // The latest toast must read the app's backup_fail string.
        assertEquals(settings.getString(R.string.backup_fail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSecurityScreenTurnedShowsItsSettingsOnce() {
        // Built without an intent and recreated once. The container must then hold exactly one
        // child, so a recreated screen must not add a second view beside the one restored from
        // saved state.
        ActivityController<com.mi.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity> security =
                Robolectric.buildActivity(com.mi.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // The device is turned: the screen is made again from its saved state.
        security.recreate();
        ShadowLooper.idleMainLooper();
        ViewGroup container = security.get().findViewById(R.id.fragment_container);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void changedSettingsAreStoredAndTheRestartedLauncherUsesThem() {
        // Changes the desktop grid, the desktop icon scale and the dock icon count, then checks
        // each one both in storage and in a newly started launcher.
        SettingsActivity settings = openSettingsList();
        tapRow(page(settings), "desktop");
        setDesktopGrid(settings, 6, 5);
        tapRow(page(settings), "pref_desktop_icon_scale");
        AlertDialog scale = latestDialog();
        ((SeekBar) scale.findViewById(R.id.drawerIconSizeseekBar)).setProgress(30);
        scale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The seek bar reads as (50 + progress)%, as the drawer test's comment gives, so progress
        // 30 is 80% and a scale of 0.8.
        assertEquals(0.8f, SettingData.getDesktopIconScale(settings), 0.001f);
        assertEquals("80%", page(settings).findPreference("pref_desktop_icon_scale").getSummary());
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();

        tapRow(page(settings), "dock");
        tapRow(page(settings), "pref_dock_icons");
        // The dock count is picked by the row's text "4" in the list dialog.
        pickListRow(latestDialog(), "4");
        assertEquals(4, SettingData.getDockIconNum(settings));

        // The new launcher reads the stored values. The first page must be 5 cells wide and 6
        // high, because the dialog took 6 rows then 5 columns, and the dock must be 4 cells wide.
        Launcher restarted = startLauncher();
        CellLayout first = (CellLayout) restarted.getWorkspace().getPageAt(0);
        assertEquals(5, first.getCountX());
        assertEquals(6, first.getCountY());
        assertEquals(4, restarted.getHotseat().getLayout().getCountX());
        BubbleTextView notes = iconOnFirstPage(restarted);
        assertNotNull(notes);
        int full = restarted.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
        // The Notes icon's bounds must be the full app_icon_size times 0.8, rounded; for example,
        // 48 px gives 38.
        assertEquals(Math.round(full * 0.8f), notes.getIcon().getBounds().width());
    }

    /** The settings a new process reads: the restore's restart leaves no preferences read before it. */
    private static void forgetPreferencesOfTheKilledProcess() throws ClassNotFoundException {
        // Clears ContextImpl's static cache of SharedPreferences, so the next read goes back to
        // the files. Without this, the restarted launcher would see values cached before the
        // restore.
        org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
    }

    @Test
    public void aRestoredBackupIsWhatTheRestartedLauncherUses() throws Exception {
        // Backs up a 6 x 5 grid, changes it to 4 x 4, restores the backup and checks that a
        // restarted launcher uses the backed-up grid.
        SettingsActivity settings = openSettingsList();
        tapRow(page(settings), "desktop");
        setDesktopGrid(settings, 6, 5);
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Backed up into the document the user names.
        tapRow(page(settings), "more");
        tapRow(page(settings), "pref_more_backup");
        Intent create = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        // The document is a real file in the cache directory, so the bytes the backup writes are
        // the bytes the restore reads back through the input supplier registered below.
        java.io.File file = new java.io.File(settings.getCacheDir(), "picked.kkbackup");
        android.net.Uri document = android.net.Uri.fromFile(file);
        shadowOf(settings.getContentResolver()).registerOutputStreamSupplier(document, () -> {
            try {
                return new java.io.FileOutputStream(file);
            } catch (java.io.FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        shadowOf(settings).receiveResult(create, Activity.RESULT_OK, new Intent().setData(document));
        // A non-empty file shows that the backup wrote through the registered stream.
        assertTrue("backup written", file.length() > 0);
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();

        tapRow(page(settings), "desktop");
        // The grid changes after the backup, so a 5 x 6 grid after the restart can only come from
        // the restored file.
        setDesktopGrid(settings, 4, 4);
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Restored from that document.
        tapRow(page(settings), "more");
        tapRow(page(settings), "pref_more_restore");
        Intent open = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        shadowOf(settings.getContentResolver()).registerInputStreamSupplier(document, () -> {
            try {
                return new java.io.FileInputStream(file);
            } catch (java.io.FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        shadowOf(settings).receiveResult(open, Activity.RESULT_OK, new Intent().setData(document));
        // The restore result starts RestoreBackupFileHandler, whose confirm dialog begins the
        // restore.
        follow(settings, com.extra.launcher.backuphelper.RestoreBackupFileHandler.class);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second of looper time lets the restore run until the process is killed, which
        // ShadowProcess records.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("the process restarts", org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));

        forgetPreferencesOfTheKilledProcess();
        // The preference cache is cleared first, so this launcher reads the restored files.
        Launcher restarted = startLauncher();
        CellLayout first = (CellLayout) restarted.getWorkspace().getPageAt(0);
        assertEquals(5, first.getCountX());
        assertEquals(6, first.getCountY());
        // A shortcut on the first page shows that the layout database opened again after the
        // restore.
        assertNotNull("the layout database opens again", iconOnFirstPage(restarted));
    }

    @Test
    public void restoringTheDefaultsUndoesTheChanges() {
        // The grid the launcher started with is this device's default.
        int defaultRows = (int) launcher.getDeviceProfile().numRows;
        // The defaults are read from the device profile before anything changes, as the values
        // restore_default must bring back.
        int defaultColumns = (int) launcher.getDeviceProfile().numColumns;
        SettingsActivity settings = openSettingsList();
        tapRow(page(settings), "desktop");
        setDesktopGrid(settings, 3, 3);
        assertEquals(3, prefs.getInt("pref_desktop_grid_row_size", 0));
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();

        tapRow(page(settings), "more");
        // After its confirm dialog, restore_default must put the grid back to the device's
        // defaults and the double tap binding back to "0".
        tapRow(page(settings), "restore_default");
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(defaultRows, prefs.getInt("pref_desktop_grid_row_size", 0));
        assertEquals(defaultColumns, prefs.getInt("pref_desktop_grid_cloumn_size", 0));
        assertEquals("0", prefs.getString("pref_guesture_desktop_double_tap", null));

        // A restarted launcher has the default grid, and a double tap opens the gesture settings again.
        Launcher restarted = startLauncher();
        // Columns map to countX and rows to countY.
        CellLayout first = (CellLayout) restarted.getWorkspace().getPageAt(0);
        assertEquals(defaultColumns, first.getCountX());
        assertEquals(defaultRows, first.getCountY());
        doubleTapHomeScreen(restarted);
        SettingsActivity gestures = follow(restarted, SettingsActivity.class);
        // With the binding back at "0", a double tap opens the gesture page again.
        assertTrue(page(gestures) instanceof GesturePreFragment);
    }

    /** The titles of the apps the gesture chooser offers, reached from the settings list. */
    private static java.util.List<String> appsTheGestureChooserOffers(SettingsActivity settings) {
        // Goes through the gesture page's swipe-up row to its chooser and reads every row of the
        // app list as an AppInfo title. It then goes back one settings page; the chooser itself is
        // not finished.
        tapRow(page(settings), "gesture");
        tapRow(page(settings), "pref_guesture_swipe_up");
        AppChooserActivity chooser = follow(settings, AppChooserActivity.class);
        ListAdapter adapter = ((ListView) chooser.findViewById(R.id.apps_list)).getAdapter();
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(String.valueOf(((AppInfo) adapter.getItem(i)).title));
        }
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();
        return titles;
    }

    @Test
    public void appsHiddenInTheDrawerSettingsLeaveTheLaunchersAppLists() {
        SettingsActivity settings = openSettingsList();
        // Maps is offered before hiding, so its absence later comes from the hide setting alone.
        assertTrue(appsTheGestureChooserOffers(settings).contains("Maps"));

        tapRow(page(settings), "drawer");
        tapRow(page(settings), "pref_hide_apps");
        HideAppsShowActivity hidden = follow(settings, HideAppsShowActivity.class);
        hideInChooser(hidden, "Maps");
        // Hidden packages are stored as one string, each package name followed by a semicolon.
        assertEquals("com.example.maps;", SettingData.getHideAppsPkg(hidden));
        ListView shown = hidden.findViewById(R.id.hide_apps_list);
        // The hidden apps list then holds exactly one row, the plain string "Maps".
        assertEquals(1, shown.getAdapter().getCount());
        assertEquals("Maps", shown.getAdapter().getItem(0));
        hidden.finish();
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();

        java.util.List<String> offered = appsTheGestureChooserOffers(settings);
        // Once hidden, Maps leaves the chooser's app list while Notes stays in it.
        assertFalse(offered.contains("Maps"));
        assertTrue(offered.contains("Notes"));
    }

    /** On the hidden apps screen: its edit button, the app picked in the chooser, and done. */
    static void hideInChooser(HideAppsShowActivity hidden, String app) {
        // The edit button starts the picker for a result. Once done finishes the picker, its
        // result code and intent go back to the hidden apps screen through receiveResult.
        hidden.findViewById(R.id.hide_apps_edit).performClick();
        Intent pick = shadowOf(hidden).getNextStartedActivityForResult().intent;
        ChoseAppsActivity picker = Robolectric.buildActivity(ChoseAppsActivity.class, pick).setup().get();
        // The loop below polls up to 100 times. Each round sleeps 50 ms of real time for the
        // background sort and advances 50 ms of looper time for the posted adapter, about five
        // seconds at most. If the adapter never arrives, the row loop fails on the null adapter.
        ListView list = picker.findViewById(R.id.appList);
        // The picker sorts the apps off the main thread, then sets its list's adapter.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Each row's tag is its AppInfo, and every row whose title matches is clicked, not
            // only the first.
            if (app.contentEquals(((AppInfo) row.getTag()).title)) {
                row.performClick();
            }
        }
        picker.findViewById(R.id.done).performClick();
        // Done must finish the picker before its result is delivered.
        assertTrue(picker.isFinishing());
        shadowOf(hidden).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The drawable drawn 48 px wide. */
    private static android.graphics.Bitmap drawn(android.graphics.drawable.Drawable d) {
        // A fresh 48x48 ARGB bitmap starts fully transparent, so any pixel the drawable leaves
        // unpainted keeps alpha 0.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 48, 48);
        d.draw(new android.graphics.Canvas(b));
        return b;
    }

    /** The heart's outline: its lobes reach the left edge, its tip leaves the bottom corners clear. */
    private static boolean heartShaped(android.graphics.drawable.Drawable d) {
        // Samples two points of the 48 px drawing. (3, 21), near the left edge at mid height, must
        // be painted, and (9, 45), near the bottom-left corner, must be clear; a full square
        // paints both, so it fails the second check.
        android.graphics.Bitmap b = drawn(d);
        return Color.alpha(b.getPixel(3, 21)) > 0 && Color.alpha(b.getPixel(9, 45)) == 0;
    }

    /** Lets the background tasks of a screen run until the condition holds. */
    /** The icon shape screen, opened from the settings list, once its preview shows the icons. */
    private com.extra.iconshape.activity.IconShapeSettingActivity openIconShapeScreen() throws InterruptedException {
        // Opens the screen from the settings list and waits until its preview has at least one
        // child, which the preview gains from background work.
        SettingsActivity settings = openSettingsList();
        tapRow(page(settings), "pref_enable_icon_shape");
        com.extra.iconshape.activity.IconShapeSettingActivity screen =
                follow(settings, com.extra.iconshape.activity.IconShapeSettingActivity.class);
        ViewGroup preview = screen.findViewById(R.id.icon_shape_preview);
        waitFor(() -> preview.getChildCount() > 0);
        return screen;
    }

    /** Picks the heart in the icon shape screen and applies it, until its preview is cut to the heart. */
    private static void applyHeart(com.extra.iconshape.activity.IconShapeSettingActivity screen)
            throws InterruptedException {
        // The heart choice is found by its view tag "heart" and then applied. The wait lasts until
        // the first preview icon samples as heart-shaped.
        screen.findViewById(R.id.icon_shape_choices).findViewWithTag("heart").performClick();
        screen.findViewById(R.id.icon_shape_apply).performClick();
        ViewGroup preview = screen.findViewById(R.id.icon_shape_preview);
        waitFor(() -> heartShaped(((android.widget.ImageView) preview.getChildAt(0)).getDrawable()));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 20 ms real sleep plus one main-looper idle, about ten seconds. The
        // final assert fails if the condition still does not hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aShapePickedInTheIconShapeScreenShapesItsPreviewAndTheHomeScreenIcons() throws Exception {
        // The home screen icon must not be heart-shaped before the change, so the later check
        // shows the change itself.
        assertFalse(heartShaped(iconOnFirstPage(launcher).getIcon()));
        com.extra.iconshape.activity.IconShapeSettingActivity screen = openIconShapeScreen();
        ViewGroup preview = screen.findViewById(R.id.icon_shape_preview);
        assertFalse(heartShaped(((android.widget.ImageView) preview.getChildAt(0)).getDrawable()));

        applyHeart(screen);
        // The choice is stored as the string "heart" under PreferenceStore's default key.
        assertEquals("heart", unnamed.PreferenceStore.getInstance(screen).getString(unnamed.PreferenceStore.getDefaultKey(screen)));
        // The original launcher is only settled, not restarted, so its icons must be reshaped in
        // place.
        TestApps.settle(launcher);
        assertTrue("the home screen icon is cut to the heart", heartShaped(iconOnFirstPage(launcher).getIcon()));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theShapePickedCutsThePreviewAndTheHomeScreenIconsEachAtItsOwnSize() throws Exception {
        // Checks that the heart is cut to fit each icon size on its own, since the preview and the
        // home screen draw icons at different sizes.
        com.extra.iconshape.activity.IconShapeSettingActivity screen = openIconShapeScreen();
        ViewGroup preview = screen.findViewById(R.id.icon_shape_preview);
        // The preview's icons are the home screen's icon size, which is not the icon cache's.
        assertTrue(screen.iconShapeHelper.getIconSize() != iconOnFirstPage(launcher).getIcon().getIntrinsicWidth());
        // Before the heart is applied, the helper's icon size must differ from the home icon's
        // intrinsic width, so each shape is cut at its own size.
        applyHeart(screen);
        TestApps.settle(launcher);
        android.graphics.Bitmap home = drawn(iconOnFirstPage(launcher).getIcon());
        android.graphics.Bitmap shown = drawn(((android.widget.ImageView) preview.getChildAt(0)).getDrawable());
        // The heart's tip ends just above the icon's bottom edge, in both.
        assertTrue("the preview's heart reaches its tip", Color.alpha(shown.getPixel(23, 43)) > 0);
        assertEquals("the preview's heart ends at its tip", 0, Color.alpha(shown.getPixel(24, 46)));
        assertTrue("the home screen heart reaches its tip", Color.alpha(home.getPixel(23, 43)) > 0);
        assertEquals("the home screen heart ends at its tip", 0, Color.alpha(home.getPixel(24, 46)));
    }

    @Test
    public void doubleTapOpensTheSettingsAndEachLinkedPageOpens() {
        // Unbound, the double tap opens the gesture page.
        doubleTapHomeScreen(launcher);
        SettingsActivity gestures = follow(launcher, SettingsActivity.class);
        assertTrue(page(gestures) instanceof GesturePreFragment);

        // Bound to "Launcher settings", the double tap opens the whole settings list.
        SettingsActivity settings = openSettingsList();
        PreferenceFragment top = page(settings);
        assertTrue(top instanceof LauncherSettingFragment);
        // Counts only the rows that name a fragment. Each one is opened and must show that
        // fragment class with a view, then back must return to the settings list.
        int pages = 0;
        for (int i = 0; i < top.getPreferenceScreen().getPreferenceCount(); i++) {
            Preference entry = top.getPreferenceScreen().getPreference(i);
            if (entry.getFragment() == null) {
                continue;
            }
            tapRow(page(settings), entry.getKey());
            Fragment shown = page(settings);
            assertEquals(entry.getKey(), entry.getFragment(), shown.getClass().getName());
            assertNotNull(entry.getKey(), shown.getView());
            settings.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertTrue(page(settings) instanceof LauncherSettingFragment);
            pages++;
        }
        // At least ten such linked pages must open.
        assertTrue(pages >= 10);
    }

    @Test
    public void aDoubleTapBoundToAnAppStartsThatApp() {
        doubleTapHomeScreen(launcher);
        SettingsActivity gestures = follow(launcher, SettingsActivity.class);

        // Without prime the gesture row asks for prime instead of opening the chooser.
        tapRow(page(gestures), "pref_guesture_desktop_double_tap");
        // Without prime, the tap starts the prime activity and nothing else.
        Intent asked = shadowOf(gestures).getNextStartedActivity();
        assertEquals("com.mi.prime.PrimeActivity", asked.getComponent().getClassName());
        assertNull(shadowOf(gestures).getNextStartedActivity());

        becomePrime();
        tapRow(page(gestures), "pref_guesture_desktop_double_tap");
        AppChooserActivity chooser = follow(gestures, AppChooserActivity.class);
        // Picking Maps in the app list must finish the chooser.
        choose(chooser, R.id.apps_list, "Maps");
        assertTrue(chooser.isFinishing());

        // A new launcher (after a restart) keeps the binding: a double tap starts Maps.
        Launcher restarted = startLauncher();
        // The binding must survive the restart, and the double tap must start Maps' main activity
        // rather than any settings screen.
        doubleTapHomeScreen(restarted);
        Intent started = shadowOf(restarted).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName("com.example.maps", "com.example.maps.MainActivity"), started.getComponent());
        assertFalse(SettingsActivity.class.getName().equals(started.getComponent().getClassName()));
    }

    @Test
    public void aDoubleTapBoundToAnAppStartsItWhileAnAppWithALongerNameIsHiddenBehindTheLock() {
        // The binding, stored as package;activity;label;, names Map. Maps, whose package name
        // begins with Map's, is hidden behind the lock. The double tap must still start Map
        // itself.
        TestApps.install("Map");
        prefs.edit().putString("pref_guesture_desktop_double_tap", "6")
                .putString("pref_guesture_desktop_double_tap_string",
                        "com.example.map;com.example.map.MainActivity;Map;")
                .putString("pref_hide_apps", "com.example.maps;")
                .putBoolean("pref_common_lock_hidden_app", true)
                .putString("pref_common_change_unlock_pattern", "1235").commit();
        becomePrime();
        Launcher restarted = startLauncher();
        doubleTapHomeScreen(restarted);
        Intent started = shadowOf(restarted).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName("com.example.map", "com.example.map.MainActivity"), started.getComponent());
    }

    /**
     * The intent swipeDownToTheLock read last, kept so that receiveResult answers that same
     * request.
     */
    private Intent lockIntent;

    private com.mi.launcher.locker.UnlockPatternActivity swipeDownToTheLock() {
        // Swipes down and builds the unlock screen from the intent the launcher started.
        swipe(launcher, false);
        lockIntent = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(com.mi.launcher.locker.UnlockPatternActivity.class, lockIntent).setup().get();
    }

    @Test
    public void aSwipeDownSetToHiddenAppsOpensTheListBehindItsLockAndTheHomeScreenShowsAgain() {
        // The swipe-down binding is written straight into the preferences. The launcher is stopped
        // and restarted around finishing the list, and the first page's icon must then be shown
        // again.
        prefs.edit().putString("pref_guesture_swipe_down", "15").commit();
        swipe(launcher, false);
        HideAppsShowActivity list = follow(launcher, HideAppsShowActivity.class);
        controller.pause().stop();
        list.finish();
        controller.restart().resume();
        assertTrue(iconOnFirstPage(launcher).isShown());

        // Locked: the list opens only once the pattern is drawn right.
        prefs.edit().putBoolean("pref_common_lock_hidden_app", true)
                .putString("pref_common_change_unlock_pattern", "1235").commit();
        // The pattern is stored directly in the preferences, so no pattern screen is involved.
        com.mi.launcher.locker.UnlockPatternActivity lock = swipeDownToTheLock();
        // The same dots in another order are refused: the lock stays open, back leaves it, and its
        // result starts nothing.
        drawPattern(lock, "1243");
        assertFalse(lock.isFinishing());
        lock.onBackPressed();
        shadowOf(launcher).receiveResult(lockIntent, shadowOf(lock).getResultCode(), null);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        lock = swipeDownToTheLock();
        drawPattern(lock, "1235");
        // The stored pattern unlocks, and that result makes the launcher start the hidden apps
        // list.
        shadowOf(launcher).receiveResult(lockIntent, shadowOf(lock).getResultCode(), null);
        follow(launcher, HideAppsShowActivity.class);
    }

    /** A seek bar dialog a settings row opened last, set to progress and confirmed. */
    private static void setSeekBar(int progress) {
        // Sets the seek bar of the latest dialog, confirms with the positive button and idles so
        // the stored value and the summary update.
        AlertDialog dialog = latestDialog();
        ((SeekBar) dialog.findViewById(R.id.drawerIconSizeseekBar)).setProgress(progress);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first app icon on the drawer's pages, once the launcher opened the drawer. */
    private static PagedViewIcon firstDrawerIcon(Launcher l) {
        // Opens the drawer and settles, then returns the first icon on any page that is not tagged
        // SuggestAppInfo. It fails if no page has one.
        l.showAllApps(false, true);
        TestApps.settle(l);
        AppsCustomizePagedView pages = l.getAppsCustomizeTabHost().mAppsCustomizePane;
        for (int p = 0; p < pages.getPageCount(); p++) {
            PagedViewIcon icon = findAppIcon((ViewGroup) pages.getPageAt(p));
            if (icon != null) {
                return icon;
            }
        }
        throw new AssertionError("no app icon in the drawer");
    }

    private static PagedViewIcon findAppIcon(ViewGroup group) {
        // Depth-first through a page. A PagedViewIcon tagged SuggestAppInfo is skipped, and the
        // search does not go inside it.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof PagedViewIcon && !(child.getTag() instanceof SuggestAppInfo)) {
                return (PagedViewIcon) child;
            } else if (child instanceof ViewGroup) {
                PagedViewIcon found = findAppIcon((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A quick swipe up or down over the middle of the home screen. */
    static void swipe(Launcher l, boolean up) {
        // Goes from 80% to 20% of the workspace height for up, and the reverse for down. For
        // example, a height of 700 at top 100 swiping up runs from y 660 to y 240 in five 84 px
        // moves, 10 ms apart.
        Workspace ws = l.getWorkspace();
        int[] loc = new int[2];
        l.getDragLayer().getLocationInDragLayer(ws, loc);
        float x = loc[0] + ws.getWidth() / 2f;
        float from = loc[1] + ws.getHeight() * (up ? 0.8f : 0.2f);
        float to = loc[1] + ws.getHeight() * (up ? 0.2f : 0.8f);
        long down = SystemClock.uptimeMillis();
        touch(l, down, MotionEvent.ACTION_DOWN, x, from);
        for (int i = 1; i <= 5; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            touch(l, down, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 5);
        }
        touch(l, down, MotionEvent.ACTION_UP, x, to);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aTextSizeOfZeroHidesTheLabelsOnTheHomeScreenAndInTheDrawer() {
        // A label is visible at first, so a transparent one later comes from the setting.
        assertTrue(Color.TRANSPARENT != iconOnFirstPage(launcher).getCurrentTextColor());
        SettingsActivity settings = openSettingsList();
        tapRow(page(settings), "desktop");
        tapRow(page(settings), "pref_desktop_text_size");
        // Text size 0 is set on the desktop page, then again on the drawer page.
        setSeekBar(0);
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();
        tapRow(page(settings), "drawer");
        tapRow(page(settings), "pref_drawer_text_size");
        setSeekBar(0);

        Launcher restarted = startLauncher();
        // Size zero shows as a transparent text color on both home screen and drawer icons.
        assertEquals(Color.TRANSPARENT, iconOnFirstPage(restarted).getCurrentTextColor());
        assertEquals(Color.TRANSPARENT, firstDrawerIcon(restarted).getCurrentTextColor());
    }

    @Test
    public void theDrawerSettingsIconSizeAndQuickBarReachTheDrawer() {
        // With few apps the first start turned the quick A-Z bar off.
        firstDrawerIcon(launcher);
        // The drawer is opened first to check that the A-Z bar is gone before the setting changes.
        assertEquals(View.GONE, launcher.getAppsCustomizeTabHost().getRulerView().getVisibility());
        launcher.onBackPressed();
        TestApps.settle(launcher);
        SettingsActivity settings = openSettingsList();
        tapRow(page(settings), "drawer");
        tapRow(page(settings), "pref_drawer_icon_scale");
        // The bar starts at 50%: progress 20 is 70%.
        setSeekBar(20);
        assertEquals("70%", page(settings).findPreference("pref_drawer_icon_scale").getSummary());
        // One tap turns the quick bar on, which the stored boolean confirms.
        tapRow(page(settings), "pref_drawer_enable_quick_A_Z_bar");
        assertTrue(prefs.getBoolean("pref_drawer_enable_quick_A_Z_bar", false));

        Launcher restarted = startLauncher();
        int full = restarted.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
        // The restarted launcher's drawer icon must be app_icon_size times 0.7, rounded, and its
        // A-Z bar visible.
        assertEquals(Math.round(full * 0.7f), firstDrawerIcon(restarted).getIcon().getBounds().width());
        assertEquals(View.VISIBLE, restarted.getAppsCustomizeTabHost().getRulerView().getVisibility());
    }

    @Test
    public void theDockBackgroundSwitchedOnInItsScreenIsDrawnBehindTheDock() {
        // The dock has no background before the change.
        assertNull(launcher.getHotseat().getBackground());
        SettingsActivity settings = openSettingsList();
        tapRow(page(settings), "dock");
        tapRow(page(settings), "pref_dock_background");
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(DockBgSettingActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<DockBgSettingActivity> screen =
                Robolectric.buildActivity(DockBgSettingActivity.class, started).setup();
        // Both the enable switch and the round shape are tapped before the screen stops.
        screen.get().findViewById(R.id.dock_bg_enable).performClick();
        screen.get().findViewById(R.id.shape_round).performClick();
        // The screen saves its choices when it stops (the user goes back).
        screen.pause().stop();
        // The stored enable flag is read back through SettingData.
        assertTrue(SettingData.getDockBgEnable(settings));

        Launcher restarted = startLauncher();
        // The restarted launcher must draw the dock background as a ShapeDrawable.
        assertTrue(restarted.getHotseat().getBackground() instanceof ShapeDrawable);
    }

    @Test
    public void swipesUpAndDownOnTheHomeScreenRunTheActionsTheGestureSettingsBind() {
        // Unbound, a swipe up opens the drawer.
        swipe(launcher, true);
        // The drawer must show; back then closes it before the settings are opened.
        assertTrue(launcher.isAllAppsVisible());
        launcher.onBackPressed();
        TestApps.settle(launcher);

        SettingsActivity settings = openSettingsList();
        tapRow(page(settings), "gesture");
        tapRow(page(settings), "pref_guesture_swipe_down");
        // The chooser reached from the swipe-down row binds Maps. The original launcher, not
        // restarted, must then start Maps on a swipe down.
        choose(follow(settings, AppChooserActivity.class), R.id.apps_list, "Maps");
        swipe(launcher, false);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName("com.example.maps", "com.example.maps.MainActivity"), started.getComponent());
    }

    /** The badge broadcasts the notification listener sent for the package. */
    private static int badgeBroadcastsFor(String pkg) {
        // Counts every broadcast the application sent whose action ends with
        // .update_app_badge_action and whose extra_package_name equals pkg. Broadcasts accumulate,
        // so the count covers the whole test.
        int n = 0;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (sent.getAction().endsWith(".update_app_badge_action")
                    && pkg.equals(sent.getStringExtra("extra_package_name"))) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void theMissedCallCounterSwitchedOnBadgesThePhoneApp() {
        // The dock's phone app, as the default layout recorded it.
        String phone = SettingData.getNotificationDockDefaultPhoneCom(launcher).split(";")[0];
        // The stored value is split at semicolons and its first part is taken as the phone
        // package.
        android.app.Notification missed = new android.app.Notification.Builder(launcher, "calls")
                .setSmallIcon(android.R.drawable.stat_notify_missed_call).build();
        android.service.notification.StatusBarNotification call = new android.service.notification.StatusBarNotification(
                phone, phone, 1, null, 10001, 0, missed, android.os.Process.myUserHandle(), null, 0);
        com.mi.accessibility.NotificationAccessService listener =
                Robolectric.setupService(com.mi.accessibility.NotificationAccessService.class);
        listener.onNotificationPosted(call);
        // With the counter off, the missed call sends no badge broadcast for the phone.
        assertEquals(0, badgeBroadcastsFor(phone));

        SettingsActivity settings = openSettingsList();
        tapRow(page(settings), "counter");
        tapRow(page(settings), "pref_more_missed_call_count");
        assertTrue(prefs.getBoolean("pref_more_missed_call_count", false));
        // A new launcher is started after the switch, and the same notification is posted again;
        // exactly one broadcast is counted in total.
        startLauncher();
        listener.onNotificationPosted(call);
        assertEquals(1, badgeBroadcastsFor(phone));
    }
}
