package com.mi.toolbox;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.BroadcastDispatchReceiver;

/** System tools: shows the battery level and state from the battery broadcasts. */
public class SystemToolsActivity extends Activity {
    public Intent batteryIntent;
    public TextView batteryText;
    private BroadcastDispatchReceiver batteryReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        batteryText = new TextView(this);
        setContentView(batteryText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        batteryReceiver = new BroadcastDispatchReceiver(18, this);
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(batteryReceiver);
        super.onPause();
    }

    /** Shows level, temperature and whether it charges, from batteryIntent. */
    public void updateBatteryInfo() {
        if (batteryIntent == null) {
            return;
        }
        int level = batteryIntent.getIntExtra("level", 0);
        int scale = Math.max(batteryIntent.getIntExtra("scale", 100), 1);
        int temperature = batteryIntent.getIntExtra("temperature", 0);
        boolean charging = batteryIntent.getIntExtra("status", 0) == 2;
        batteryText.setText((level * 100 / scale) + "%  " + (temperature / 10f) + "\u00b0C" + (charging ? "  +" : ""));
    }
}
