package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;

import unnamed.BroadcastDispatchReceiver;

/** Simple circle battery widget. */
public class SimpleCircleBatteryWidgetView extends BatteryWidgetBase {
    public SimpleCircleBatteryWidgetView(Context context) {
        this(context, null);
    }

    public SimpleCircleBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastDispatchReceiver(17, this);
    }
}
