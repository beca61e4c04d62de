package com.mi.launcher;

import android.appwidget.AppWidgetProviderInfo;

import com.mi.launcher.widget.CustomAppWidget;

/**
 * A widget the launcher can place: a system app widget (copied from the AppWidgetManager's
 * provider info) or one of the launcher's built-in widgets ({@link #isCustomWidget}), with the
 * cell spans it takes on the workspace.
 */
public class LauncherAppWidgetProviderInfo extends AppWidgetProviderInfo {
    /** True for the launcher's own widgets, which are placed as item type 5. */
    public boolean isCustomWidget;
    /** The built-in widget this describes, when isCustomWidget. */
    public CustomAppWidget mWidget;
    public int spanX;
    public int spanY;
    public int minSpanX;
    public int minSpanY;
}
