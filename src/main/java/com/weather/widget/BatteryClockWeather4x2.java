package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The 4x2 battery, clock and weather widget; updateBattery shows the level and whether it charges. */
public class BatteryClockWeather4x2 extends LinearLayout {
    public final TextView batteryText;
    public int level;
    public boolean charging;

    public BatteryClockWeather4x2(Context context, AttributeSet attrs) {
        super(context, attrs);
        batteryText = new TextView(context);
        addView(batteryText);
    }

    public void updateBattery(int level, boolean charging) {
        this.level = level;
        this.charging = charging;
        batteryText.setText(charging ? level + "% +" : level + "%");
    }
}
