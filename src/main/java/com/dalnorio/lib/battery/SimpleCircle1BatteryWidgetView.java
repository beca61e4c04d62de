package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;

import unnamed.DispatchReceiver;

/** Second simple circle battery widget: the level as a circle with the percent. */
public class SimpleCircle1BatteryWidgetView extends BatteryWidgetBase {
    public SimpleCircle1BatteryWidgetView(Context context) {
        this(context, null);
    }

    public SimpleCircle1BatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new DispatchReceiver(11, this);
    }
}
