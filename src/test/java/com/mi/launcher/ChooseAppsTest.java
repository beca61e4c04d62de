/*
 * Robolectric cases for the dock's phone chooser item. Each case installs a dialer and a mail app,
 * starts the launcher as the home activity with no default dialer, taps the chooser item in the
 * dock's first cell, and picks the single listed app in the ChooseAppsLayout dialog. The pick
 * always starts the app. With the "set default" box checked, the item's shortcut and its favorites
 * row take the app's component under the same id, and this holds when the activity is created
 * again. With the box cleared, the item keeps its chooser intent.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.mi.launcher.cool.R;
import com.mi.launcher.dialog.ChooseAppsLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A default dock app that is missing leaves a chooser item; its tap lists the installed apps of
 * that kind, and a pick with "set as default" puts the app in the item's place.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseAppsTest {
    /**
     * The dialer. It is registered below with an ACTION_DIAL filter, which makes it the only app
     * the phone chooser lists.
     */
    private static final ComponentName PHONE =
            new ComponentName("com.example.phone", "com.example.phone.MainActivity");

    /**
     * Kept so that the first case can destroy the activity and then call start() again.
     */
    private org.robolectric.android.controller.ActivityController<Launcher> controller;
    private Launcher launcher;
    /**
     * The dock view in cell (0, 0). Its tag is read again after a pick, because the same view is
     * expected to carry the new shortcut.
     */
    private View placeholder;
    private ChooseAppsLayout dialog;

    private void start() {
        controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        launcher = controller.get();
        // Three rounds of idling the model's worker looper and then the main looper let work that
        // loading passes between the two threads settle before any checks.
        for (int i = 0; i < 3; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            ShadowLooper.idleMainLooper();
        }
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
    }

    /** Starts without the default dialer but with another one, and taps the dock's chooser item. */
    private void tapPhoneChooser() {
        // Phone gets a dial filter and Mail gets none, so Mail is an installed app that the dialer
        // chooser has to leave out.
        TestApps.install(PHONE, "Phone");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(PHONE, new IntentFilter(Intent.ACTION_DIAL));
        TestApps.install("Mail");
        start();
        // With no default dialer, the first dock cell holds the chooser item. Its intent's data
        // host names the phone kind.
        placeholder = launcher.getHotseat().getLayout().getChildAt(0, 0);
        assertEquals("choose_apps_phone", ((ShortcutInfo) placeholder.getTag()).intent.getData().getHost());
        placeholder.performClick();
        // The dialog is reached by climbing two parents up from its list view.
        dialog = (ChooseAppsLayout) ((View) launcher.findViewById(R.id.choose_apps_list).getParent()).getParent();
    }

    private void pickFirst() {
        ListView list = dialog.findViewById(R.id.choose_apps_list);
        assertEquals("only the dialer is listed", 1, list.getAdapter().getCount());
        assertEquals("Phone", ((AppInfo) list.getAdapter().getItem(0)).title.toString());
        // Clicks position 0 through a fresh row view from the adapter, with id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The pick is handled on the worker looper and then shown on the main looper, so both are
        // idled before the dialog and the started app are checked.
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        assertNull("the dialog closes", dialog.getParent());
        assertEquals(PHONE, shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    /**
     * Parses the intent column of the favorites row with this id. It returns that intent's
     * component, which is null for a row that still holds the chooser intent. The moveToFirst
     * assert makes a missing row fail.
     */
    private ComponentName savedComponent(long id) throws Exception {
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[] {"intent"}, "_id=?", new String[] {String.valueOf(id)}, null)) {
            assertTrue(c.moveToFirst());
            return Intent.parseUri(c.getString(0), 0).getComponent();
        }
    }

    @Test
    public void pickingWithSetDefaultPutsTheAppInTheChooserItemsPlace() throws Exception {
        tapPhoneChooser();
        long id = ((ShortcutInfo) placeholder.getTag()).id;
        assertTrue("a tap on the chooser item checks the box", dialog.isSetDefault());
        pickFirst();
        ShortcutInfo now = (ShortcutInfo) placeholder.getTag();
        assertEquals(PHONE, now.intent.getComponent());
        assertEquals("Phone", ((BubbleTextView) placeholder).getText().toString());
        // The id is unchanged, so the chooser item's row was updated in place rather than replaced
        // by a new item.
        assertEquals(id, now.id);
        assertEquals(PHONE, savedComponent(id));

        // Created again in the same process, the dock shows the pick alone in that cell.
        int icons = launcher.getHotseat().getLayout().getShortcutsAndWidgets().getChildCount();
        // Destroyed and started again in the same process. An equal child count shows the pick was
        // not added a second time next to a restored chooser item.
        controller.pause().stop().destroy();
        start();
        CellLayout dock = launcher.getHotseat().getLayout();
        assertEquals(icons, dock.getShortcutsAndWidgets().getChildCount());
        assertEquals(PHONE, ((ShortcutInfo) dock.getChildAt(0, 0).getTag()).intent.getComponent());
    }

    @Test
    public void pickingWithoutSetDefaultOnlyOpensTheApp() throws Exception {
        tapPhoneChooser();
        long id = ((ShortcutInfo) placeholder.getTag()).id;
        ((CheckBox) dialog.findViewById(R.id.choose_apps_set_default)).setChecked(false);
        pickFirst();
        assertEquals("choose_apps_phone", ((ShortcutInfo) placeholder.getTag()).intent.getData().getHost());
        // The chooser item's row still has no component, so nothing was saved.
        assertNull(savedComponent(id));
    }
}
