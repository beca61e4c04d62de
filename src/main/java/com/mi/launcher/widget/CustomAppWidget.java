/*
 * Contract for built-in widgets: resources, layout, default and minimum spans, resize mode,
 * launcher info.
 */
package com.mi.launcher.widget;

import androidx.annotation.Keep;

import com.mi.launcher.LauncherAppWidgetInfo;

@Keep
public interface CustomAppWidget {
    int getIcon();

    LauncherAppWidgetInfo getInfo();

    String getLabel();

    int getMinSpanX();

    int getMinSpanY();

    int getPreviewImage();

    int getResizeMode();

    int getSpanX();

    int getSpanY();

    int getWidgetLayout();
}
