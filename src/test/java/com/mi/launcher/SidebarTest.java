/*
 * Robolectric tests that start the launcher as the home activity, or the standalone sidebar
 * screen, and drive the sliding menu with synthetic drags. They then check the menu fragment's
 * pages, favourite slots, clock text, app start and closing. settle drains the model's worker
 * looper and the main looper, then lays the window out, so it has to follow each start and each
 * opening slide before views are read. slide feeds the menu one down event, five moves and an up
 * event that all share one down time.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mi.launcher.compat.LauncherActivityInfoCompat;
import com.mi.slidingmenu.FavoriteAppContainerView;
import com.mi.slidingmenu.lib.SlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.AppShortcutsContainer;
import unnamed.FavoriteAppsView;
import unnamed.MenuFragment;
import unnamed.PreferenceStore;
import unnamed.SystemStateInfoView;

/**
 * The sidebar: a slide from the left edge of the home screen opens it; its pages (the shortcuts
 * with the clock, the digital clock with the favourite apps, the system state) load behind a
 * loading bar; a favourite app's slot starts the app; a slide to the left closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SidebarTest {
    /**
     * Each launcher test assigns this field before calling settle, because settle lays out this
     * activity's window.
     */
    private Launcher launcher;

    /**
     * Each of the 20 rounds drains the worker looper, moves the main looper clock 100 ms and
     * sleeps 50 ms of real time. That gives work posted from other threads about a second to
     * arrive.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // The fixed 480 x 800 layout gives the sliding menu a width, and the touch x values in the
        // tests assume that width.
        View root = launcher.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /**
     * A whole gesture at y = 400, with the down, the moves and the up all carrying the same down
     * time.
     */
    private void slide(SlidingMenu menu, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        float y = 400;
        MotionEvent ev = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0);
        menu.dispatchTouchEvent(ev);
        // The moves split the path into five equal steps. For example, slide(menu, 2, 400) moves
        // to x 81.6, 161.2, 240.8, 320.4 and 400.
        for (int step = 1; step <= 5; step++) {
            ev = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 5f, y, 0);
            menu.dispatchTouchEvent(ev);
        }
        // The up event at toX ends the drag, so the menu settles either open or closed.
        menu.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void aSlideFromTheLeftEdgeOpensTheSidebarWithItsPages() throws InterruptedException {
        // The apps and the favourite preference are set before the activity is built, so the
        // fragment finds them when it loads. The value lists package/activity names joined by ';',
        // in slot order.
        TestApps.install("Mail", "Maps");
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        PreferenceStore.getInstance(app).putString(PreferenceStore.getStoreName(app), "pref_side_bar_favorite_app_pkg",
                "com.example.mail/com.example.mail.MainActivity;com.example.maps/com.example.maps.MainActivity");
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        settle();
        SlidingMenu menu = launcher.getSlidingMenu();
        assertFalse(menu.isMenuShowing());

        // A slide that starts in the middle of the screen turns pages, not the sidebar.
        slide(menu, 240, 470);
        assertFalse(menu.isMenuShowing());

        // Starting at x = 2 touches the left edge, which opens the menu, where the earlier start
        // at x = 240 did not.
        slide(menu, 2, 400);
        // Settling again lets the fragment load its pages and lay them out before they are
        // inspected.
        settle();
        assertTrue(menu.isMenuShowing());
        assertEquals(View.VISIBLE, menu.getMenu().getVisibility());
        MenuFragment fragment = launcher.getMFrag();
        assertNotNull(fragment);
        // On MI builds the shortcut page is left out.
        int shortcutPages = Utilities.IS_MI ? 0 : 1;
        // Off MI builds there are three pages: shortcuts, favourites and system state. Index
        // shortcutPages points at the favourites page in both cases.
        assertEquals(2 + shortcutPages, fragment.adapter.getCount());
        if (shortcutPages == 1) {
            AppShortcutsContainer shortcuts = (AppShortcutsContainer) fragment.pageViews.get(0);
            assertNotNull(shortcuts.clockButton);
            assertNotNull(shortcuts.cameraButton);
        }
        FavoriteAppContainerView favorites = (FavoriteAppContainerView) fragment.pageViews.get(shortcutPages);
        java.text.SimpleDateFormat hhmm = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault());
        String shown = favorites.clock.getBinding().digitalTimeTv.getText().toString();
        long now = System.currentTimeMillis();
        // The check accepts the current minute or the one before, because the minute can roll over
        // between drawing the clock and this check.
        assertTrue(shown, shown.equals(hhmm.format(now)) || shown.equals(hhmm.format(now - 60000)));
        FavoriteAppsView slots = favorites.favoriteApps;
        assertEquals("com.example.mail", ((LauncherActivityInfoCompat) slots.favoriteLayout1.getTag())
                .getComponentName().getPackageName());
        assertEquals("com.example.maps", ((LauncherActivityInfoCompat) slots.favoriteLayout2.getTag())
                .getComponentName().getPackageName());
        assertNotNull(slots.favoriteIcon1.getDrawable());
        assertNull("an empty slot", slots.favoriteLayout3.getTag());
        // With the queue emptied, the next started activity can only come from the slot click.
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
        slots.favoriteLayout1.performClick();
        assertEquals("com.example.mail", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(fragment.pageViews.get(shortcutPages + 1) instanceof SystemStateInfoView);
        assertNull("the loading bar is gone once the pages are in", fragment.loadingBar.getParent());

        // A leftward drag from x 400 to 50 closes the menu, and the home screen's translation
        // returns to 0.
        slide(menu, 400, 50);
        assertFalse(menu.isMenuShowing());
        assertEquals(0f, menu.getContent().getTranslationX(), 0f);
    }

    @Test
    public void theOpenedSidebarPushesTheHomeScreenAsideByItsWidth() throws InterruptedException {
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        settle();
        SlidingMenu menu = launcher.getSlidingMenu();
        slide(menu, 2, 400);
        settle();
        assertTrue(menu.isMenuShowing());
        assertTrue("the home screen no longer covers the sidebar", menu.getContent().getTranslationX() > 0f);
    }

    @Test
    public void theSidebarScreenShowsTheSidebarPagesAndClosesWhenTheAppSwitcherAsks() throws InterruptedException {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        com.mi.sidebar.SidebarMainActivity screen = Robolectric.buildActivity(com.mi.sidebar.SidebarMainActivity.class,
                new Intent(app, com.mi.sidebar.SidebarMainActivity.class)).setup().get();
        MenuFragment fragment = screen.getMFrag();
        assertNotNull(fragment);
        // The loop waits up to 100 rounds of 50 ms until the loading bar exists and has been
        // detached, which shows that the pages have arrived.
        for (int i = 0; i < 100 && (fragment.loadingBar == null || fragment.loadingBar.getParent() != null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(screen.getSlidingMenu().isMenuShowing());
        assertTrue(fragment.pageViews.get(fragment.pageViews.size() - 1) instanceof SystemStateInfoView);
        assertEquals(fragment.pageViews.size(), fragment.adapter.getCount());

        // The finish request is a broadcast, so the main looper must be idled before the activity
        // sees it.
        app.sendBroadcast(new Intent(com.mi.sidebar.SidebarMainActivity.ACTION_FINISH_ACTIVITY));
        ShadowLooper.idleMainLooper();
        assertTrue(screen.finished);
        assertTrue(screen.isFinishing());
    }
}
