/*
 * A heart battery view that inherits its layout and receiver handling from BatteryWidgetBase and
 * supplies only its receiver.
 */
package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;

import unnamed.BroadcastDispatchReceiver;

/** Heart-shaped battery widget. */
public class HeartBatteryWidgetView extends BatteryWidgetBase {
    public HeartBatteryWidgetView(Context context) {
        this(context, null);
    }

    public HeartBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        // The base class asks for this on every attach and unregisters it on detach.
        return new BroadcastDispatchReceiver(8, this);
    }
}
