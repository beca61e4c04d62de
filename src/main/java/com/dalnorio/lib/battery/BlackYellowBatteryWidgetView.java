/*
 * A battery view that relies on BatteryWidgetBase for its layout and receiver lifetime, and only
 * picks its receiver.
 */
package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;

import unnamed.BroadcastDispatchReceiver;

/** Black and yellow battery widget. */
public class BlackYellowBatteryWidgetView extends BatteryWidgetBase {
    public BlackYellowBatteryWidgetView(Context context) {
        this(context, null);
    }

    public BlackYellowBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        // The base class calls this on each attach, so every attach gets a new receiver.
        return new BroadcastDispatchReceiver(3, this);
    }
}
