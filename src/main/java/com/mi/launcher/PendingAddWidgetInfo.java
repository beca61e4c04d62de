package com.mi.launcher;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Bundle;

import com.mi.launcher.compat.AppWidgetManagerCompat;

/**
 * Represents a widget which has not yet been bound to an AppWidgetId.
 */
public final class PendingAddWidgetInfo extends PendingAddItemInfo {
    /**
     * Information which has been queried from the AppWidgetManager.
     */
    public AppWidgetProviderInfo info;
    /**
     * Serves as a temporary Widget holder to communicate with the AppWidgetHost.
     */
    public AppWidgetHostView boundWidget;

    /**
     * Custom widgets get item type 5, others 4; spans and preview are copied so the pending item
     * sizes like the widget.
     */
    public PendingAddWidgetInfo(Context context, LauncherAppWidgetProviderInfo i) {
        this.itemType = i.isCustomWidget ? 5 :
                4;
        this.info = i;
        this.user = AppWidgetManagerCompat.getInstance(context).getUser(i);

        this.componentName = i.provider;
        this.previewImage = i.previewImage;
        this.spanX = i.spanX;
        this.spanY = i.spanY;
        this.minSpanX = i.minSpanX;
        this.minSpanY = i.minSpanY;
    }
    @Override
    public final String toString() {
        return "Widget: " + componentName.toShortString();
    }
    public Bundle bindOptions = null;

    int previewImage;
    int minWidth;
    int minHeight;

    /**
     * Leaves componentName null; toString needs it set first.
     */
    public PendingAddWidgetInfo() {
    }
}
