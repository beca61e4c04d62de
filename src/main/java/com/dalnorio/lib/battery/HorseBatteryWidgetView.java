package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;

import unnamed.ActionReceiver;

/** Horse-style battery widget: the level fills the horse shape. */
public class HorseBatteryWidgetView extends BatteryWidgetBase {
    public HorseBatteryWidgetView(Context context) {
        this(context, null);
    }

    public HorseBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new ActionReceiver(5, this);
    }

    /** Shows the battery state of the broadcast. */
    public void updateBattery(android.content.Intent intent) {
        onBatteryChanged(intent);
    }
}
