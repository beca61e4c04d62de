package com.mi.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * A widget on the home screen: a system app widget (appWidgetId from the AppWidgetHost) or one of
 * the launcher's own widgets (itemType 5, appWidgetId naming the built-in kind, such as 8083 for
 * the weather widget).
 */
public class LauncherAppWidgetInfo extends ItemInfo {
    /** appWidgetId of a widget not bound yet. */
    public static final int NO_ID = -1;

    public int appWidgetId = NO_ID;
    /** The provider of a system app widget. */
    public ComponentName providerName;
    /** Extra setting of a built-in widget, such as its style ("weather_theme_1"). */
    public String extraStr;
    /** Set on built-in widgets that only prime users may place. */
    public boolean primeWidget;
    /** The view of a built-in widget while it is shown. */
    public View customView;
    /** The view of a system app widget while it is shown. */
    public AppWidgetHostView hostView = null;

    public LauncherAppWidgetInfo(int appWidgetId, ComponentName providerName) {
        itemType = 4;
        this.appWidgetId = appWidgetId;
        this.providerName = providerName;
        spanX = -1;
        spanY = -1;
    }

    /** A widget of the given item type; for itemType 5 the id names the built-in widget. */
    public LauncherAppWidgetInfo(int appWidgetId, int itemType) {
        this.itemType = itemType;
        this.appWidgetId = appWidgetId;
        spanX = -1;
        spanY = -1;
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        values.put("appWidgetId", appWidgetId);
        if (providerName != null) {
            values.put("appWidgetProvider", providerName.flattenToString());
        }
        if (title != null) {
            values.put("title", title.toString());
        }
    }

    /**
     * Tells a system app widget the size its spans take, in dp, so it can lay itself out. A
     * built-in widget has no host view and is left alone.
     */
    public void notifyWidgetSizeChanged(Context context) {
        if (hostView == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int columns = 4;
        int rows = 5;
        int cellW = (int) (dm.widthPixels / dm.density / columns);
        int cellH = (int) (dm.heightPixels / dm.density / (rows + 2));
        int w = cellW * Math.max(1, spanX);
        int h = cellH * Math.max(1, spanY);
        hostView.updateAppWidgetSize(null, w, h, w, h);
    }

    @Override
    public void unbind() {
        super.unbind();
        hostView = null;
        customView = null;
    }

    @Override
    public String toString() {
        return "AppWidget(id=" + appWidgetId + " type=" + itemType + " extra=" + extraStr + ")";
    }
}
