/*
 * Drives the launcher's edit mode effects list under Robolectric and checks what each pick leaves
 * behind: the stored effect name, the overlay's items, and which of its two views, OpenGL or
 * canvas, is visible and can draw a frame. The @Before builds the launcher as the home activity
 * and opens the list; choose reopens the list before each tap and completes any settings screen
 * the tap starts. Edge effects and the bezier clock's stored settings each get their own test.
 */
package com.mi.launcher.liveeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.LiveEffectSettingActivity;
import com.lib.liveeffect.rgbLight.RGBLightSettingActivity;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;
import com.mi.launcher.EditModeTabHost;
import com.mi.launcher.Launcher;
import com.mi.launcher.cool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import unnamed.BezierClock;
import unnamed.EffectSlot;
import unnamed.LiveEffectItem;
import unnamed.ReceiverUtils;
import unnamed.StreamUtils;

/**
 * Live effects from the launcher: each effect the edit mode's effects tab offers is chosen
 * (through its settings screen where it has one), stored, and then drawn by the launcher's live effect views
 * over the home screen; the bezier clock's settings are stored and the clock on the home screen
 * takes them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveEffectsTest {
    private Launcher launcher;
    /**
     * Replaced by every openList call, so it always refers to the list shown after the latest
     * reopen.
     */
    private LiveEffectContainerView list;

    @Before
    public void start() {
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
        openList();
    }

    /** The edit mode (as a pinch on the home screen opens it) with its effects tab: the live effect list. */
    private void openList() {
        // Left and opened again, the list shows the stored choice.
        launcher.getWorkspace().exitOverviewMode(0, false);
        launcher.getWorkspace().enterOverviewMode(false);
        EditModeTabHost panel = launcher.findViewById(R.id.edit_mode_tabhost);
        ViewGroup tabs = panel.findViewById(R.id.edit_mode_tabs_container);
        // Child 3 of the tab strip is the tab that shows the effect container checked just below.
        tabs.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        list = panel.findViewById(R.id.live_effect_list);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.effect_container_view).getVisibility());
        // The RecyclerView only creates view holders once measured and laid out; before that,
        // findViewHolderForAdapterPosition returns null for every position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** Taps the entry of the list and, when it opens a settings screen, confirms it with Done. */
    private void choose(int position) {
        // Reopening first makes the tap land on a list that reflects whatever the previous choice
        // stored.
        openList();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("entry " + position + " is shown", holder);
        holder.itemView.findViewById(R.id.fl_item).performClick();
        // A null intent means the entry applies directly with no settings screen.
        Intent settings = shadowOf(launcher).getNextStartedActivity();
        if (settings != null) {
            // The activity is picked by the started component's class name; any name other than
            // the first two falls through to ClockSettingActivity.
            android.app.Activity screen = LiveEffectSettingActivity.class.getName().equals(settings.getComponent().getClassName())
                    ? Robolectric.buildActivity(LiveEffectSettingActivity.class, settings).setup().get()
                    : RGBLightSettingActivity.class.getName().equals(settings.getComponent().getClassName())
                    ? Robolectric.buildActivity(RGBLightSettingActivity.class, settings).setup().get()
                    : Robolectric.buildActivity(ClockSettingActivity.class, settings).setup().get();
            screen.findViewById(R.id.done).performClick();
            assertTrue(screen.isFinishing());
        }
        // Runs work posted to the main looper so the overlay is updated before the caller checks
        // it.
        ShadowLooper.idleMainLooper();
    }

    private EffectSlot canvasSlot(LiveEffectOverlay overlay) {
        ArrayList<?> slots = overlay.surfaceView.items;
        // Yields null for a missing or empty slot list; otherwise the canvas view's first slot.
        return slots == null || slots.isEmpty() ? null : (EffectSlot) slots.get(0);
    }

    @Test
    public void eachOfferedEffectIsStoredAndDrawnOverTheHomeScreen() {
        LiveEffectOverlay overlay = launcher.getLiveEffects();
        ArrayList<LiveEffectItem> offered = StreamUtils.getLiveEffectItems();
        for (int i = offered.size() - 1; i >= 0; i--) {
            String name = offered.get(i).name;
            // "none" is never skipped, even if it also appears among the edge effects, since it
            // must clear the overlay.
            if (!"none".equals(name) && StreamUtils.findItemByName(name, StreamUtils.getEdgeEffectItems()) != null) {
                continue; // an edge effect (theNeonAndRgbLightsOfferedBecomeTheEdgeEffect)
            }
            choose(i);
            assertEquals(name, ReceiverUtils.getLiveEffectName(launcher));
            if ("none".equals(name)) {
                assertTrue(overlay.items.isEmpty());
                assertEquals(View.GONE, overlay.glView.getVisibility());
                assertEquals(View.GONE, overlay.surfaceView.getVisibility());
                continue;
            }
            assertEquals(name, overlay.items.get(0).name);
            // Exactly one of the two views must be visible; both or neither fails the XOR check
            // below.
            boolean gl = overlay.glView.getVisibility() == View.VISIBLE;
            boolean canvas = overlay.surfaceView.getVisibility() == View.VISIBLE;
            assertTrue(name + " is drawn by one view", gl ^ canvas);
            if (gl) {
                // The category's chosen variant is what the OpenGL view draws.
                assertEquals(name, 1, overlay.glView.getRender().effectItems.size());
            } else {
                EffectSlot slot = canvasSlot(overlay);
                assertNotNull(name, slot.effect);
                Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
                // The size is set before drawing so the effect has the 480 by 800 bitmap's
                // dimensions; the frame passes if draw does not throw.
                slot.effect.onSizeChanged(480, 800);
                slot.effect.draw(new Canvas(frame));
            }
        }
    }

    @Test
    public void theNeonAndRgbLightsOfferedBecomeTheEdgeEffect() {
        LiveEffectOverlay overlay = launcher.getLiveEffects();
        ArrayList<String> offered = new ArrayList<>();
        for (LiveEffectItem item : StreamUtils.getLiveEffectItems()) {
            offered.add(item.name);
        }
        for (String name : new String[]{"neon_light", "rgb_light"}) {
            // indexOf gives -1 for a name not offered, and position -1 has no holder, so choose's
            // assertNotNull fails with that entry's message.
            choose(offered.indexOf(name));
            assertEquals(name, PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_edge_effect_name", null));
            // The edge effect is added as the overlay's last item rather than replacing the first.
            assertEquals(name, overlay.items.get(overlay.items.size() - 1).name);
            assertEquals(View.VISIBLE, overlay.surfaceView.getVisibility());
        }
    }

    @Test
    public void bezierClockSettingsAreStoredAndTheHomeScreenClockUsesThem() {
        int clock = -1;
        ArrayList<LiveEffectItem> offered = StreamUtils.getLiveEffectItems();
        // The loop keeps the last entry named "Clock" if there are several.
        for (int i = 0; i < offered.size(); i++) {
            if ("Clock".equals(offered.get(i).name)) {
                clock = i;
            }
        }
        // The list was opened by the @Before, so the entry is tapped directly without choose,
        // leaving the settings screen to be driven by hand.
        list.findViewHolderForAdapterPosition(clock).itemView.findViewById(R.id.fl_item).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ClockSettingActivity.class.getName(), intent.getComponent().getClassName());
        ClockSettingActivity settings = Robolectric.buildActivity(ClockSettingActivity.class, intent).setup().get();
        // Red, the large size, and the clock moved to (0.3, 0.6).
        ((android.view.ViewGroup) settings.colorGrid.getChildAt(0)).findViewById(R.id.image).performClick();
        // The size is set on the field directly rather than through the screen's controls.
        settings.clockSize = 2;
        SeekBar x = settings.positionXBar;
        SeekBar y = settings.positionYBar;
        // Progress 30 and 60 are stored as 0.3 and 0.6, as the checks below show: progress divided
        // by 100.
        x.setProgress(30);
        y.setProgress(60);
        settings.findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();

        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        // 0xFFFF0000 is opaque red, the colour of the grid's first cell tapped above.
        assertEquals(0xFFFF0000, prefs.getInt("pref_live_effect_clock_color", 0));
        assertEquals(2, prefs.getInt("pref_live_effect_clock_size", 0));
        assertEquals(0.3f, prefs.getFloat("pref_live_effect_clock_position_x", 0), 0.001f);
        assertEquals(0.6f, prefs.getFloat("pref_live_effect_clock_position_y", 0), 0.001f);

        // The clock on the home screen must carry the same four values the preferences hold.
        BezierClock onHome = launcher.getLiveEffects().surfaceView.getBezierClock();
        assertNotNull("the clock is drawn over the home screen", onHome);
        assertEquals(View.VISIBLE, launcher.getLiveEffects().surfaceView.getVisibility());
        assertEquals(0xFFFF0000, onHome.color);
        assertEquals(2, onHome.size);
        assertEquals(0.3f, onHome.positionX, 0.001f);
        assertEquals(0.6f, onHome.positionY, 0.001f);

        // Cancel leaves the stored settings as they are.
        list.findViewHolderForAdapterPosition(clock).itemView.findViewById(R.id.fl_item).performClick();
        ClockSettingActivity again = Robolectric.buildActivity(ClockSettingActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        // A changed colour followed by Cancel must leave the stored red untouched.
        again.clockColor = 0xFF00FF00;
        again.findViewById(R.id.cancel).performClick();
        assertEquals(0xFFFF0000, prefs.getInt("pref_live_effect_clock_color", 0));
    }
}
