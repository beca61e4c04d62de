package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What the launcher does around its home screen: the drawer fades in and out over it.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActionsTest {
    private Launcher launcher;

    @Before
    public void startLauncherWithAllAppsIconInDock() {
        TestApps.install("Mail", "Maps");
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        AppsDrawerTest.settle(launcher);
        ShortcutInfo allApps = new ShortcutInfo(new ComponentName(launcher, Launcher.class),
                Launcher.getIconCache(launcher));
        allApps.title = "Apps";
        TestApps.clearHomeScreen(launcher);
        LauncherModel.addItemToDatabase(launcher, allApps, LauncherSettings.Favorites.CONTAINER_HOTSEAT,
                1000, 2, 0);
        launcher.getModel().startLoader(false, -1);
        AppsDrawerTest.settle(launcher);
    }

    /** The screen draws a frame, and what is queued after it runs. */
    private void drawFrame() {
        launcher.getWindow().getDecorView().getViewTreeObserver().dispatchOnDraw();
        AppsDrawerTest.settle(launcher);
    }

    @Test
    public void drawerFadesInOverTheHomeScreenAndOutOnBack() {
        launcher.getHotseat().getLayout().getChildAt(2, 0).performClick();
        AppsCustomizeTabHost drawer = launcher.getAppsCustomizeTabHost();
        // Shown at once, told that its transition is under way until the fade ends.
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertTrue(drawer.isTransitioning());
        // The fade starts with the first frame drawn after the drawer is laid out.
        AppsDrawerTest.settle(launcher);
        assertTrue(drawer.isTransitioning());
        drawFrame();
        assertFalse(drawer.isTransitioning());
        assertEquals(1f, drawer.getAlpha(), 0.001f);

        launcher.onBackPressed();
        // The home screen is back in charge while the drawer still fades out over it.
        assertFalse(launcher.isAllAppsVisible());
        assertEquals(View.VISIBLE, drawer.getVisibility());
        AppsDrawerTest.settle(launcher);
        assertEquals(View.GONE, drawer.getVisibility());
        assertFalse(drawer.isTransitioning());
    }
}
