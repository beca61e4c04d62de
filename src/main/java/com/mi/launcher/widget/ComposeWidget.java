/*
 * Describes a built-in clock widget with a default size of 4x2 and a minimum of 2x2, one drawable
 * used as both icon and preview, and a default layout. getInfo packs these sizes into a
 * LauncherAppWidgetInfo.
 */
package com.mi.launcher.widget;

import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.cool.R;

public final class ComposeWidget implements CustomAppWidget {
    public final int getIcon() {
        return R.drawable.widget_preview_compose_clock;
    }

    public final LauncherAppWidgetInfo getInfo() {
        // The spans are read through this class's own getters, so the info always matches what the
        // other methods report.
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(8108, 5);
        info.spanX = getSpanX();
        info.spanY = getSpanY();
        info.minSpanX = getMinSpanX();
        info.minSpanY = getMinSpanY();
        return info;
    }

    public final String getLabel() {
        return "ComposeClockWidget";
    }

    public final int getSpanX() {
        return 4;
    }

    public final int getSpanY() {
        return 2;
    }

    public final int getMinSpanX() {
        return 2;
    }

    public final int getMinSpanY() {
        return 2;
    }

    public final int getPreviewImage() {
        return R.drawable.widget_preview_compose_clock;
    }

    public final int getWidgetLayout() {
        return R.layout.default_widget_layout;
    }

    public final int getResizeMode(){

        return 3;
    }
}
