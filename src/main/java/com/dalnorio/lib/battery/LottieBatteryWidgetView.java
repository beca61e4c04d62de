package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import unnamed.WidgetBroadcastReceiver;

/** The animated battery widget: shows the battery level it hears from the battery broadcasts (WidgetBroadcastReceiver kind 10). */
public class LottieBatteryWidgetView extends BatteryWidgetBase {
    public LottieBatteryWidgetView(Context context) {
        this(context, null);
    }

    public LottieBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new WidgetBroadcastReceiver(10, this);
    }

    /** Shows the level and charging state of a battery broadcast (null: nothing changes). */
    public void updateBattery(Intent intent) {
        onBatteryChanged(intent);
    }
}
