/*
 * Describes the free-style widget to the widget list. The constructor builds a single
 * LauncherAppWidgetInfo for id 8091 with a 4x2 span and the minimum span LauncherKKWidgetHost
 * reports for that id. The getters return that info or fixed resource ids and numbers.
 */
package com.mi.kkwidget.freestyle;

import android.content.Context;

import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherKKWidgetHost;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.CustomAppWidget;

/**
 * The built-in free-style app grid widget (8091) as the widget list offers it: 4x2 cells, resizable,
 * placed with the minimum span LauncherKKWidgetHost gives its id.
 */
public class FreeStyleWidget implements CustomAppWidget {
    private final Context context;
    private final LauncherAppWidgetInfo info;

    public FreeStyleWidget(Context context) {
        this.context = context;
        info = new LauncherAppWidgetInfo(8091, 5);
        info.spanX = 4;
        info.spanY = 2;
        // getKKWidgetMinSpan is called once for each axis, both times with 8091.
        info.minSpanX = LauncherKKWidgetHost.getKKWidgetMinSpan(8091).x;
        info.minSpanY = LauncherKKWidgetHost.getKKWidgetMinSpan(8091).y;
    }

    @Override
    public int getIcon() {
        return R.drawable.freestyle_t;
    }

    @Override
    public LauncherAppWidgetInfo getInfo() {
        return info;
    }

    @Override
    public String getLabel() {
        return context.getString(R.string.free_style_widget);
    }

    @Override
    public int getMinSpanX() {
        // The minimum spans are read back from info, but getSpanX and getSpanY return literals,
        // which must be kept equal to the spans set in the constructor.
        return info.minSpanX;
    }

    @Override
    public int getMinSpanY() {
        return info.minSpanY;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.freestyle_t;
    }

    @Override
    public int getResizeMode() {
        // In AppWidgetProviderInfo's flags, 3 is RESIZE_HORIZONTAL or RESIZE_VERTICAL, so the
        // widget resizes both ways.
        return 3;
    }

    @Override
    public int getSpanX() {
        return 4;
    }

    @Override
    public int getSpanY() {
        return 2;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.default_widget_layout;
    }
}
