package com.mi.launcher;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;

/**
 * Binds a widget ahead of its drop while it is pressed in the edit mode, so the drop can show it
 * at once. On success the preloading moves on to inflating it.
 */
final class EditModePagedView$1 implements Runnable {
    private final EditModePagedView view;
    private final Bundle options;
    private final PendingAddWidgetInfo info;

    EditModePagedView$1(EditModePagedView view, Bundle options, PendingAddWidgetInfo info) {
        this.view = view;
        this.options = options;
        this.info = info;
    }

    @Override
    public void run() {
        view.mWidgetLoadingId = EditModePagedView.getLauncher(view).getAppWidgetHost().allocateAppWidgetId();
        if (AppWidgetManager.getInstance(view.getContext())
                .bindAppWidgetIdIfAllowed(view.mWidgetLoadingId, info.componentName, options)) {
            view.mWidgetCleanupState = 1;
        }
    }
}
