package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;

import unnamed.BroadcastDispatchReceiver;

/** Simple circle battery widget. */
public class SimpleCircleBatteryWidgetView extends BatteryWidgetBase {
    /** The widget's style: the simple circle (0). */
    public static final int WIDGET_STYLE = 0;
    /** The ring's colour when the widget settings give none (white). */
    public static final int DEFAULT_COLOR = 0xFFFFFFFF;
    /** The widget's drawing mode: the ring with the percent inside (0). */
    public static final int DEFAULT_MODE = 0;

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
