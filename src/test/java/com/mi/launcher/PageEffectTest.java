package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.util.UIUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The desktop's page transition effect: chosen on the settings' desktop page, it turns the home
 * screen pages while they are swiped; the standard one slides them flat.
 */
@RunWith(RobolectricTestRunner.class)
public class PageEffectTest {
    private Launcher launcher;
    private long downTime;

    @Before
    public void startWithTwoPages() {
        TestApps.install("Mail", "Maps");
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        AppsDrawerTest.settle(launcher);
        LauncherModel model = launcher.getModel();
        TestApps.clearHomeScreen(launcher);
        int screen = 0;
        for (AppInfo app : model.mBgAllAppsList.data) {
            if (app.componentName.getPackageName().startsWith("com.example.")) {
                LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app),
                        LauncherSettings.Favorites.CONTAINER_DESKTOP, screen++, 0, 0);
            }
        }
        model.mBgDataModel.workspaceScreens.add(0L);
        model.mBgDataModel.workspaceScreens.add(1L);
        model.startLoader(false, -1);
        AppsDrawerTest.settle(launcher);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent ev = MotionEvent.obtain(downTime, now, action, x, y, 0);
        launcher.getDragLayer().dispatchTouchEvent(ev);
        ev.recycle();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** Drags the first page halfway off to the left and holds it there. */
    private void dragHalfway() {
        Workspace workspace = launcher.getWorkspace();
        int w = workspace.getWidth();
        float y = workspace.getTop() + workspace.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, w * 0.9f, y);
        for (int step = 1; step <= 5; step++) {
            touch(MotionEvent.ACTION_MOVE, w * 0.9f - w * 0.5f * step / 5f, y);
        }
    }

    private void lift() {
        Workspace workspace = launcher.getWorkspace();
        touch(MotionEvent.ACTION_UP, workspace.getWidth() * 0.1f, workspace.getTop() + workspace.getHeight() / 2f);
        AppsDrawerTest.settle(launcher);
    }

    @Test
    public void theEffectChosenInTheDesktopSettingsTurnsThePagesWhileSwiping() {
        Workspace workspace = launcher.getWorkspace();
        dragHalfway();
        assertNotEquals(0, workspace.getScrollX());
        assertEquals("standard: flat pages", 0f, workspace.getPageAt(0).getRotationY(), 0.001f);
        assertEquals(0f, workspace.getPageAt(1).getRotationY(), 0.001f);
        lift();
        launcher.onBackPressed();
        AppsDrawerTest.settle(launcher);
        assertEquals(0, workspace.getCurrentPage());

        // The launcher's settings action, the desktop page, its transition effect row: Cube in.
        UIUtil.startGestureAction(9, launcher, 3, null, null, null);
        SettingsActivity settings = DrawerGroupsTest.follow(shadowOf(launcher).getNextStartedActivity(),
                SettingsActivity.class);
        DrawerGroupsTest.tapRow(settings, "desktop");
        DrawerGroupsTest.tapRow(settings, "pref_desktop_transition_effect");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = findList(dialog.getWindow().getDecorView());
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if ("CubeIn".contentEquals((CharSequence) rows.getAdapter().getItem(i))) {
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            }
        }
        ShadowLooper.idleMainLooper();
        settings.finish();

        dragHalfway();
        // Cube in: the leaving page turns about its right edge, the coming one about its left.
        View first = workspace.getPageAt(0);
        View second = workspace.getPageAt(1);
        assertEquals(first.getWidth(), first.getPivotX(), 0.001f);
        assertEquals(0f, second.getPivotX(), 0.001f);
        float progress = (workspace.getScrollX() + workspace.getWidth() / 2f
                - (first.getLeft() + first.getWidth() / 2f)) / first.getWidth();
        assertEquals(-90f * progress, first.getRotationY(), 0.5f);
        assertNotEquals(0f, second.getRotationY(), 0.001f);
        lift();
        assertEquals(1, workspace.getCurrentPage());
        assertEquals("at rest the page faces the front", 0f, second.getRotationY(), 0.001f);
    }

    private static ListView findList(View v) {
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
}
