/*
 * Drives a real Launcher activity under Robolectric through its search bar, its drawer-open
 * animations and its loading overlay, and checks view visibility, alpha and stored preferences
 * after each user action. Before each test, start() installs two test apps, builds the home
 * activity, drains the loopers and lays the window out at 480 by 800 so views have real bounds.
 * Settings are changed by writing the default shared preferences, and the tests rely on a pause
 * and resume for the launcher to pick the change up. Loopers are idled after each action because
 * dialog results and visibility changes land through posted work.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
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
 * desktop" (its tap, its remove prompt on a long press, its place while an item is dragged), and
 * the drawer's open animations of the drawer settings (the circle reveal), and the sponsored
 * content's loading overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherPromptsTest {
    /**
     * Kept so tests can pause and resume the same activity instance that launcher refers to.
     */
    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void start() {
        TestApps.install("Mail", "Maps");
        controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        launcher = controller.get();
        settle();
        // Clearing matters because tapOnTheSearchBarOpensTheSearch reads getNextStartedActivity,
        // which would otherwise return this earlier start.
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
    }

    /**
     * Idles the loader's worker looper, then the main looper, then measures and lays out the decor
     * view by hand so hotseat cells, drawer pages and hit tests work on real sizes.
     */
    private void settle() {
        // The worker runs first so whatever it posts to the main thread is already queued when the
        // main looper is drained.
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
        // The pause and resume make the launcher apply the new setting; settle then lays the bar
        // out again.
        controller.pause().resume();
        settle();
    }

    private AlertDialog longPressSearchBar() {
        // performLongClick returns false even though the prompt opens, and the newest dialog
        // Robolectric recorded is taken as that prompt.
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
        // The positive button's effect is applied only once the main looper runs.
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
        // The default is false here, so only a stored true passes.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(launcher)
                .getBoolean("pref_persistent_search_bar", false));
    }

    @Test
    public void tapOnTheSearchBarOpensTheSearch() {
        turnSearchBarOn();
        searchBar().performClick();
        // Only this tap can have started an activity, since start() cleared the earlier one.
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(com.example.search.SearchActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theDropTargetsTakeTheSearchBarsPlaceWhileAnItemIsDragged() {
        turnSearchBarOn();
        // Takes the first BubbleTextView found: the inner loop stops once icon is set, and later
        // containers skip their loop for the same reason.
        BubbleTextView icon = null;
        for (ShortcutAndWidgetContainer c : launcher.getWorkspace().getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < c.getChildCount() && icon == null; i++) {
                if (c.getChildAt(i) instanceof BubbleTextView) {
                    icon = (BubbleTextView) c.getChildAt(i);
                }
            }
        }
        assertNotNull(icon);
        // The long press on an icon starts a drag; the search bar must hide for the drag and come
        // back when it is cancelled.
        assertTrue(launcher.onLongClick(icon));
        assertTrue(launcher.mDragController.isDragging());
        assertEquals(View.GONE, searchBar().getVisibility());
        launcher.mDragController.cancelDrag();
        assertEquals(View.VISIBLE, searchBar().getVisibility());
    }

    /** The dock's all-apps icon, tapped (the drawer opens), with the drawer open animation of the settings. */
    private AppsCustomizeTabHost tapAllApps(String animation) {
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putString("pref_drawer_transition_animation", animation).commit();
        ShortcutInfo allApps = new ShortcutInfo(new ComponentName(launcher, Launcher.class),
                Launcher.getIconCache(launcher));
        // Clearing first leaves hotseat cell (2, 0) holding only this shortcut, which is added at
        // x 2, y 0 below.
        TestApps.clearHomeScreen(launcher);
        LauncherModel.addItemToDatabase(launcher, allApps, LauncherSettings.Favorites.CONTAINER_HOTSEAT,
                1000, 2, 0);
        // Reloads from the database so the new item is bound into the hotseat before the click.
        launcher.getModel().startLoader(false, -1);
        settle();
        // The cell read here matches the x 2, y 0 written to the database above.
        launcher.getHotseat().getLayout().getChildAt(2, 0).performClick();
        return launcher.getAppsCustomizeTabHost();
    }

    @Test
    public void circleAnimationRevealsTheDrawerAndTheBackKeyTakesItAway() {
        turnSearchBarOn();
        AppsCustomizeTabHost drawer = tapAllApps("Circle");
        // Checked before any idling: the reveal view is up at once while the search bar still
        // shows.
        assertEquals(View.VISIBLE, drawer.getRevealView().getVisibility());
        assertEquals(View.VISIBLE, searchBar().getVisibility());
        // Advancing the main looper clock by one second lets the reveal animation run to its end.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Revealed: the circle has done its work, the drawer shows over the hidden search bar.
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(View.INVISIBLE, drawer.getRevealView().getVisibility());
        assertEquals(1f, drawer.mContent.getAlpha(), 0f);
        assertEquals(1f, drawer.getRulerView().getAlpha(), 0f);
        assertEquals(View.GONE, searchBar().getVisibility());

        launcher.onBackPressed();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, drawer.getVisibility());
        // After closing, the drawer's current page must be back at rest, with no leftover
        // translation or fade.
        View page = drawer.mAppsCustomizePane.getPageAt(drawer.mAppsCustomizePane.getCurrentPage());
        assertEquals(0f, page.getTranslationY(), 0f);
        assertEquals(1f, page.getAlpha(), 0f);
        assertEquals(View.VISIBLE, searchBar().getVisibility());
    }

    @Test
    public void aRevealReplacedBeforeItsFirstFrameNeverStarts() {
        // No looper is idled between the tap and the back press, so the reveal is replaced before
        // any of its frames run.
        AppsCustomizeTabHost drawer = tapAllApps("CircleSpeedy");
        launcher.onBackPressed();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, drawer.getVisibility());
        assertFalse(launcher.isAllAppsVisible());
        // The reveal view must end invisible rather than left over the screen.
        assertEquals(View.INVISIBLE, drawer.getRevealView().getVisibility());
    }

    @Test
    public void theOtherAnimationsFadeTheDrawerInOverTheSearchBar() {
        turnSearchBarOn();
        AppsCustomizeTabHost drawer = tapAllApps("Zoom");
        settle();
        // The fade starts once the drawer is drawn.
        launcher.getWindow().getDecorView().getViewTreeObserver().dispatchOnDraw();
        settle();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(1f, drawer.getAlpha(), 0f);
        assertEquals(View.INVISIBLE, drawer.getRevealView().getVisibility());
        assertEquals(View.GONE, searchBar().getVisibility());
        // Back over the open drawer, the search box stays under it.
        controller.pause().resume();
        assertEquals(View.GONE, searchBar().getVisibility());
    }

    @Test
    public void theSponsoredLoadingOverlayTakenOffDoesNotRunItsTask() {
        // Built in code: the child with the loading_text id and the onFinishInflate call give it
        // the contents its inflated layout would have.
        com.mi.launcher.widget.ChayeAdLoadingView overlay = new com.mi.launcher.widget.ChayeAdLoadingView(launcher, null);
        TextView text = new TextView(launcher);
        text.setId(com.mi.launcher.cool.R.id.loading_text);
        overlay.addView(text);
        overlay.onFinishInflate(); // as after inflating its layout
        launcher.getDragLayer().addView(overlay);
        // A one-element array lets the lambda record the call, since it can only capture
        // effectively final locals.
        boolean[] ran = new boolean[1];
        overlay.setup(() -> ran[0] = true);
        launcher.removeChayeLoadingLayout();
        // Two seconds of main looper time, so a countdown still pending would have fired its task.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse("the countdown stops with the overlay", ran[0]);
    }
}
