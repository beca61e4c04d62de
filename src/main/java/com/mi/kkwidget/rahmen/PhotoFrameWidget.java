/*
 * Describes the photo frame widget to the widget list. The constructor builds a single
 * LauncherAppWidgetInfo for id 8087 with a 2x2 span and the minimum span LauncherKKWidgetHost
 * reports for that id. The getters return that info or fixed resource ids and numbers.
 */
package com.mi.kkwidget.rahmen;

import android.content.Context;

import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherKKWidgetHost;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.CustomAppWidget;

/**
 * The built-in photo frame widget (8087) as the widget list offers it: 2x2 cells, resizable,
 * placed with the minimum span LauncherKKWidgetHost gives its id.
 */
public class PhotoFrameWidget implements CustomAppWidget {
    private final Context context;
    private final LauncherAppWidgetInfo info;

    public PhotoFrameWidget(Context context) {
        this.context = context;
        info = new LauncherAppWidgetInfo(8087, 5);
        info.spanX = 2;
        info.spanY = 2;
        // getKKWidgetMinSpan is called once for each axis, both times with 8087.
        info.minSpanX = LauncherKKWidgetHost.getKKWidgetMinSpan(8087).x;
        info.minSpanY = LauncherKKWidgetHost.getKKWidgetMinSpan(8087).y;
    }

    @Override
    public int getIcon() {
        return R.drawable.widget_preview_photo_frame;
    }

    @Override
    public LauncherAppWidgetInfo getInfo() {
        return info;
    }

    @Override
    public String getLabel() {
        return context.getString(R.string.frame_widget_title);
    }

    @Override
    public int getMinSpanX() {
        // The minimum spans come from info, but the spans below are literals, which must stay
        // equal to the 2 and 2 set in the constructor.
        return info.minSpanX;
    }

    @Override
    public int getMinSpanY() {
        return info.minSpanY;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.widget_preview_photo_frame;
    }

    @Override
    public int getResizeMode() {
        // In AppWidgetProviderInfo's flags, 3 is RESIZE_HORIZONTAL or RESIZE_VERTICAL, so the
        // frame resizes both ways.
        return 3;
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
}
