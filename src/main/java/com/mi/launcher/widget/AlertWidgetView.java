/*
 * An empty LinearLayout subclass that only passes the context to its parent.
 */
package com.mi.launcher.widget;

import android.content.Context;
import android.widget.LinearLayout;

public final class AlertWidgetView extends LinearLayout {

    public AlertWidgetView(Context context) {
        super(context);
    }
}
