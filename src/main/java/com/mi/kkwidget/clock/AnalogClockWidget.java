/*
 * Describes a launcher-hosted analog clock widget with a fixed 2×2 default and minimum size, the
 * shared default layout, one preview drawable that also serves as its icon, and a label read from
 * app resources. The constructor fills a single LauncherAppWidgetInfo, taking its minimum span
 * from the host's generic widget constant, and getInfo hands back that object.
 */
package com.mi.kkwidget.clock;

import androidx.annotation.Keep;

import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.LauncherKKWidgetHost;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.CustomAppWidget;

@Keep
public class AnalogClockWidget implements CustomAppWidget {

    LauncherAppWidgetInfo mInfo;

    public AnalogClockWidget() {
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(8090, 5);

        info.spanX = 2;
        info.spanY = 2;
        info.minSpanX = LauncherKKWidgetHost.MINSPAN_WIDGET.x;
        // getMinSpanX and getMinSpanY return the literal 2 rather than reading these host values,
        // so the two are set independently.
        info.minSpanY = LauncherKKWidgetHost.MINSPAN_WIDGET.y;

        mInfo = info;
    }

    @Override
    public int getSpanX() {
        return 2;
    }

    @Override
    public int getSpanY() {
        return 2;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.default_widget_layout;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.clock_preview;
    }

    @Override
    public int getIcon() {
        return R.drawable.clock_preview;
    }

    @Override
    public int getMinSpanX() {
        return 2;
    }

    @Override
    public int getMinSpanY() {
        return 2;
    }

    @Override
    public LauncherAppWidgetInfo getInfo() {
        return mInfo;
    }

    @Override
    public String getLabel() {
        return LauncherApplication.getContext().getResources().getString(R.string.kk_analog_clock_widget);
    }

    @Override
    public int getResizeMode() {
        return 3;
    }
}
