/*
 * A Runnable that, when run, moves the clock view's widget container: if its layout params are
 * FrameLayout params, it sets gravity to horizontal center only, clears the top margin and sets
 * the params back. Any other params type is left unchanged.
 */
package com.mi.launcher.widget;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class WeatherClockLayoutRunnable implements Runnable {
    public final VivoWeatherClockView clockView;

    public WeatherClockLayoutRunnable(VivoWeatherClockView clockView) {
        this.clockView = clockView;
    }

    // Centers the widget container horizontally at the top.
    @Override
    public final void run() {
        OSBasicWidget widget = clockView;
        ViewGroup.LayoutParams layoutParams = widget.mWidgetContainer.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = 0;
            // Setting the edited params back through setLayoutParams makes the view request a new
            // layout.
            widget.mWidgetContainer.setLayoutParams(layoutParams);
        }
    }
}
