package com.mi.launcher.mode;

import android.content.pm.ActivityInfo;

import com.mi.launcher.LauncherAppWidgetProviderInfo;

/**
 * One entry of the widget list: an app widget (widgetInfo) or a shortcut-making activity
 * (activityInfo), with its label and the cells it takes.
 */
public class WidgetItem {
    public final LauncherAppWidgetProviderInfo widgetInfo;
    public final ActivityInfo activityInfo;
    public final String label;
    public int spanX = 1;
    public int spanY = 1;

    public WidgetItem(LauncherAppWidgetProviderInfo info, String label) {
        this.widgetInfo = info;
        this.activityInfo = null;
        this.label = label;
        this.spanX = Math.max(1, info.spanX);
        this.spanY = Math.max(1, info.spanY);
    }

    public WidgetItem(ActivityInfo info, String label) {
        this.widgetInfo = null;
        this.activityInfo = info;
        this.label = label;
    }

    /** The package offering this widget or shortcut. */
    public String getPackageName() {
        if (widgetInfo != null && widgetInfo.provider != null) return widgetInfo.provider.getPackageName();
        return activityInfo != null ? activityInfo.packageName : "";
    }
}
