package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;

import unnamed.DispatchReceiver;

/** Cell battery widget: the cell tinted by level band (green above 50, yellow above 21, red) and clipped to the level, with the percent. */
public class CellBatteryWidgetView extends BatteryWidgetBase {
    public CellBatteryWidgetView(Context context) {
        this(context, null);
    }

    public CellBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new DispatchReceiver(1, this);
    }
}
