/*
 * Creates the host view for the widget id that was allocated and bound earlier, but only when the
 * bind succeeded (state 1). It stores the view on the pending info and moves the state to 2. It
 * then adds the view, hidden, to the drag layer.
 */
package com.mi.launcher;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.view.View;

/**
 * Inflates the widget bound by {@link EditModePagedView$1} into the drag layer, hidden, so a drop
 * can move it into place at once.
 */
final class EditModePagedView$2 implements Runnable {
    private final EditModePagedView view;
    private final AppWidgetProviderInfo providerInfo;
    private final PendingAddWidgetInfo info;

    EditModePagedView$2(EditModePagedView view, AppWidgetProviderInfo providerInfo, PendingAddWidgetInfo info) {
        this.view = view;
        this.providerInfo = providerInfo;
        this.info = info;
    }

    @Override
    public void run() {
        // State 1 is set only after bindAppWidgetIdIfAllowed returned true; any other state leaves
        // nothing to inflate.
        if (view.mWidgetCleanupState != 1) {
            return;
        }
        AppWidgetHostView hostView = EditModePagedView.getLauncher(view).getAppWidgetHost()
                .createView(view.getContext(), view.mWidgetLoadingId, providerInfo);
        info.boundWidget = hostView;
        // State 2 records that a host view now exists in the drag layer, as well as the bound id.
        view.mWidgetCleanupState = 2;
        hostView.setVisibility(View.INVISIBLE);
        // The params have zero size and customPosition set, and the view is invisible until it is
        // moved into place.
        DragLayer.LayoutParams lp = new DragLayer.LayoutParams(0, 0);
        lp.customPosition = true;
        hostView.setLayoutParams(lp);
        EditModePagedView.getLauncher(view).getDragLayer().addView(hostView);
    }
}
