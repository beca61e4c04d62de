/*
 * Opens the tool box activity through its view URI and checks that the airplane-mode button and
 * the battery line follow system state. The airplane flag is written to Settings.System before the
 * start and changed afterwards along with its broadcast. A battery broadcast carries the raw
 * values. The main looper is idled so that both receivers have run before the views are read, and
 * a tap on the button is checked for the settings screen it starts.
 */
package com.mi.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tool box screen as the edit mode's tool box item opens it (com.mi.launcher.cool://tool_box/):
 * the battery line follows the battery broadcasts, the airplane mode button the airplane mode.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemToolsTest {
    @Test
    public void theToolBoxShowsTheBatteryAndTheAirplaneMode() {
        Context app = RuntimeEnvironment.getApplication();
        Settings.System.putString(app.getContentResolver(), "airplane_mode_on", "1"); // read from Settings.System, as the code does
        // The activity is opened with the same ACTION_VIEW URI the edit mode's tool box item uses,
        // so its intent handling matches that path.
        SystemToolsActivity tools = Robolectric.buildActivity(SystemToolsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("com.mi.launcher.cool://tool_box/"))).setup().get();
        assertTrue("airplane mode on", tools.toolboxPanel.airplaneModeView.isSelected());

        // The flag is changed before the broadcast, so the receiver reads the new value when it
        // runs.
        Settings.System.putString(app.getContentResolver(), "airplane_mode_on", "0");
        app.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        // Traced into the text asserted below: level 45 of scale 50 gives 90%, temperature 305 in
        // tenths of a degree gives 30.5°C, and status 2 (BatteryManager's charging status) shows
        // as the plus sign.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50)
                .putExtra("temperature", 305).putExtra("status", 2));
        ShadowLooper.idleMainLooper();
        assertFalse("airplane mode off", tools.toolboxPanel.airplaneModeView.isSelected());
        assertEquals("90%  30.5\u00b0C  +", tools.batteryText.getText().toString());

        // The tap is expected to open the system's airplane-mode settings, and the test reads it
        // from the next started intent.
        tools.toolboxPanel.airplaneModeView.performClick();
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(tools).getNextStartedActivity().getAction());
    }
}
