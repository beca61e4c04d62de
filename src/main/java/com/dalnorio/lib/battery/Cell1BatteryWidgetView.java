package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;

import unnamed.BroadcastDispatchReceiver;

/** Cell-style battery widget: a coloured cell clipped to the level, with the percent beside it. */
public class Cell1BatteryWidgetView extends BatteryWidgetBase {
    public Cell1BatteryWidgetView(Context context) {
        this(context, null);
    }

    public Cell1BatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastDispatchReceiver(4, this);
    }
}
