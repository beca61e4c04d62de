/*
 * Builds a vertical screen holding a battery text and an airplane mode button, and keeps both
 * current through two broadcast receivers that exist only between onResume and onPause. Battery
 * broadcasts go to a dispatcher bound to this activity, and airplane broadcasts go to a
 * ToolboxPanel built around the button. updateBatteryInfo turns the intent held in batteryIntent
 * into the battery text.
 */
package com.mi.toolbox;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import unnamed.BroadcastDispatchReceiver;
import unnamed.ToolboxPanel;

/**
 * System tools: shows the battery level and state from the battery broadcasts, and an airplane
 * mode button (selected while airplane mode is on) that opens the system's airplane settings.
 */
public class SystemToolsActivity extends Activity {
    public Intent batteryIntent;
    public TextView batteryText;
    public ToolboxPanel toolboxPanel;
    private BroadcastDispatchReceiver batteryReceiver;
    private BroadcastDispatchReceiver airplaneReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        batteryText = new TextView(this);
        root.addView(batteryText);
        Button airplane = new Button(this);
        airplane.setText(R.string.toolbox_airplane_mode);
        airplane.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS)));
        root.addView(airplane);
        toolboxPanel = new ToolboxPanel(this, airplane);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fresh receivers are made on each resume and unregistered in onPause, so none outlive the
        // visible screen. ACTION_BATTERY_CHANGED is a sticky broadcast, so the current battery
        // state is delivered right after registering.
        batteryReceiver = new BroadcastDispatchReceiver(18, this);
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        airplaneReceiver = new BroadcastDispatchReceiver(14, toolboxPanel);
        registerReceiver(airplaneReceiver, new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        // The button shows the current state at once, as a change would.
        airplaneReceiver.onReceive(this, new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(airplaneReceiver);
        super.onPause();
    }

    /** Shows level, temperature and whether it charges, from batteryIntent. */
    public void updateBatteryInfo() {
        if (batteryIntent == null) {
            return;
        }
        int level = batteryIntent.getIntExtra("level", 0);
        // Scale is floored at 1 so that a missing or zero scale cannot divide by zero; e.g. level
        // 45 with scale 100 gives 45%.
        int scale = Math.max(batteryIntent.getIntExtra("scale", 100), 1);
        // The temperature extra is in tenths of a degree, so 312 shows as 31.2°C.
        int temperature = batteryIntent.getIntExtra("temperature", 0);
        // Status 2 is BatteryManager.BATTERY_STATUS_CHARGING; a full or discharging battery shows
        // no plus sign.
        boolean charging = batteryIntent.getIntExtra("status", 0) == 2;
        batteryText.setText((level * 100 / scale) + "%  " + (temperature / 10f) + "\u00b0C" + (charging ? "  +" : ""));
    }
}
