package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;

import unnamed.DispatchReceiver;

/** Ring battery widget: the level shown as a ring with the percent inside. */
public class RingBatteryWidgetView extends BatteryWidgetBase {
    public RingBatteryWidgetView(Context context) {
        this(context, null);
    }

    public RingBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new DispatchReceiver(9, this);
    }
}
