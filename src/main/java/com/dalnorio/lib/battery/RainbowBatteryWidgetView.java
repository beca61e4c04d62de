package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import unnamed.WidgetBroadcastReceiver;

/** The rainbow battery widget: shows the battery level it hears from the battery broadcasts (WidgetBroadcastReceiver kind 13). */
public class RainbowBatteryWidgetView extends BatteryWidgetBase {
    public RainbowBatteryWidgetView(Context context) {
        this(context, null);
    }

    public RainbowBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new WidgetBroadcastReceiver(13, this);
    }

    /** Shows the level and charging state of a battery broadcast (null: nothing changes). */
    public void updateBattery(Intent intent) {
        onBatteryChanged(intent);
    }
}
