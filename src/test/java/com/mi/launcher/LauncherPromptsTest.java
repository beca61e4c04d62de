package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The launcher's prompts and bars: the search box of the desktop setting "Search bar on the
 * desktop" (its tap, its remove prompt on a long press, its place while an item is dragged).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherPromptsTest {
    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void start() {
        TestApps.install("Mail", "Maps");
        controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        launcher = controller.get();
        settle();
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
    }

    private void settle() {
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        View root = launcher.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private View searchBar() {
        return launcher.findViewById(com.mi.launcher.cool.R.id.qsb_search_bar);
    }

    /** The desktop setting turned on, as Desktop settings store it, and the launcher back in front. */
    private void turnSearchBarOn() {
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putBoolean("pref_persistent_search_bar", true).commit();
        controller.pause().resume();
        settle();
    }

    private AlertDialog longPressSearchBar() {
        assertFalse("the long press is left unconsumed", searchBar().performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void longPressOnTheSearchBarAsksAndRemovesIt() {
        assertEquals(View.GONE, searchBar().getVisibility());
        turnSearchBarOn();
        assertEquals(View.VISIBLE, searchBar().getVisibility());

        AlertDialog dialog = longPressSearchBar();
        assertEquals(launcher.getString(com.mi.launcher.cool.R.string.search_bar_close_notice_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, searchBar().getVisibility());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(launcher)
                .getBoolean("pref_persistent_search_bar", true));
        // It stays away when the launcher comes back.
        controller.pause().resume();
        assertEquals(View.GONE, searchBar().getVisibility());
    }

    @Test
    public void cancelKeepsTheSearchBar() {
        turnSearchBarOn();
        longPressSearchBar().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, searchBar().getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(launcher)
                .getBoolean("pref_persistent_search_bar", false));
    }

    @Test
    public void tapOnTheSearchBarOpensTheSearch() {
        turnSearchBarOn();
        searchBar().performClick();
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(com.example.search.SearchActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theDropTargetsTakeTheSearchBarsPlaceWhileAnItemIsDragged() {
        turnSearchBarOn();
        BubbleTextView icon = null;
        for (ShortcutAndWidgetContainer c : launcher.getWorkspace().getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < c.getChildCount() && icon == null; i++) {
                if (c.getChildAt(i) instanceof BubbleTextView) {
                    icon = (BubbleTextView) c.getChildAt(i);
                }
            }
        }
        assertNotNull(icon);
        assertTrue(launcher.onLongClick(icon));
        assertTrue(launcher.mDragController.isDragging());
        assertEquals(View.GONE, searchBar().getVisibility());
        launcher.mDragController.cancelDrag();
        assertEquals(View.VISIBLE, searchBar().getVisibility());
    }
}
