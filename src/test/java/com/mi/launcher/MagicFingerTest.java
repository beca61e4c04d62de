/*
 * Runs the launcher against a local ResourceServer that serves a list of two magic finger effects
 * and the preview image of only one, then opens edit mode's effects tab and checks the list and
 * what a tap does. The server's URL goes into the preference Request reads before the activity is
 * built, so the launcher's requests reach it; the @After hook stops it. Loading happens off the
 * main thread, so waitFor polls with real sleeps while draining the main looper. Serving one
 * preview makes stars the downloaded entry and moon the refused one.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lib.liveeffect.fingerslideanim.MagicFingerContainerView;
import com.lib.liveeffect.fingerslideanim.MagicFingerItem;
import com.lib.request.Request;
import com.lib.request.ResourceServer;
import com.mi.launcher.cool.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import unnamed.MagicFingerAdapter;

/**
 * The edit mode's effects tab, magic finger page: "none", the built-in effects and the effects
 * the resource server lists; a tap on a downloaded one stores and marks it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicFingerTest {
    private ResourceServer server;

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Polls up to 100 times, 50 ms apart, about five seconds, idling the main looper between
     * tries; the final assert fails the test if the condition never held.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A RecyclerView only creates holders for laid-out rows, so the list is measured and laid out
     * at 480 by 400 first; a position outside that area yields null and fails the assertNotNull.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("entry " + position + " is shown", holder);
        return holder.itemView;
    }

    @Test
    public void aDownloadedFingerEffectIsPickedAndMarkedOneNotDownloadedIsRefused() throws Exception {
        server = new ResourceServer();
        server.put("/coolsmile/magic_finger", ("[{\"name\":\"stars\",\"resources\":{\"data\":[\"stars_0\"]},"
                + "\"preview\":\"https://res.example/finger/stars.png\"},"
                + "{\"name\":\"moon\",\"resources\":{\"data\":[\"moon_0\"]},"
                + "\"preview\":\"https://res.example/finger/moon.png\"}]").getBytes("UTF-8"));
        // The preview bytes come from a drawable file read by path relative to the working
        // directory.
        server.put("/finger/stars.png", Files.readAllBytes(Paths.get("src/main/res/drawable-nodpi/mf21_2.png")));
        server.start();
        // Written before the activity is built, so the launcher's first request already goes to
        // the local server.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Request.PREF_RESOURCE_URL, server.url()).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle(launcher);
        TestApps.pinchIn(launcher);
        TestApps.settle(launcher);
        EditModeTabHost panel = launcher.findViewById(R.id.edit_mode_tabhost);
        ((ViewGroup) panel.findViewById(R.id.edit_mode_tabs_container)).getChildAt(3).performClick();
        TestApps.settle(launcher);

        // The effects tab opens on its magic finger page.
        ViewPager pager = panel.findViewById(R.id.effect_container_view).findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        MagicFingerContainerView page = null;
        // Keeps the last MagicFingerContainerView among the pager's children.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof MagicFingerContainerView) {
                page = (MagicFingerContainerView) pager.getChildAt(i);
            }
        }
        assertNotNull("the magic finger page is shown", page);
        MagicFingerAdapter adapter = (MagicFingerAdapter) page.getAdapter();
        // The list shows once the server's answer is in (the defaults alone may already count four).
        waitFor(() -> ((List<?>) adapter.items).stream().anyMatch(i -> "moon".equals(((MagicFingerItem) i).getName())));
        assertTrue(server.requests.contains("/coolsmile/magic_finger"));
        List<?> items = adapter.items;
        assertEquals("none", ((MagicFingerItem) items.get(0)).getName());
        assertEquals("emoji_default", ((MagicFingerItem) items.get(1)).getName());
        // Server entries come after the built-in ones, so stars and moon are the last two: with
        // six items, stars is at 4 and moon at 5.
        int stars = items.size() - 2;
        assertEquals("stars", ((MagicFingerItem) items.get(stars)).getName());
        assertEquals("moon", ((MagicFingerItem) items.get(stars + 1)).getName());
        // Before any tap, the "none" row at position 0 carries the selection mark.
        assertEquals(View.VISIBLE, row(page, 0).findViewById(R.id.iv_select).getVisibility());

        // moon's preview is not on the server, so it never downloads: its tap changes nothing.
        waitFor(() -> Request.Companion.loadLocalBitmap(launcher, "stars_0", null) != null);
        row(page, stars + 1).findViewById(R.id.fl_item).performClick();
        ShadowLooper.idleMainLooper();
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        // The default is "none", so this passes whether nothing was stored or "none" was.
        assertEquals("none", prefs.getString("pref_magic_finger_position_name", "none"));

        row(page, stars).findViewById(R.id.fl_item).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("stars", prefs.getString("pref_magic_finger_position_name", "none"));
        // The mark moves to stars and leaves both the "none" row and the refused moon row.
        assertEquals(View.VISIBLE, row(page, stars).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, row(page, 0).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, row(page, stars + 1).findViewById(R.id.iv_select).getVisibility());
    }
}
