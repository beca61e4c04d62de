package com.mi.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Kind 1: the edit mode's receiver for widget changes (a photo frame or free-style widget was
 * made, the clock look changed): the widget pages are bound again to show the new previews, and a
 * free-style widget made for the pending entry is placed.
 */
final class Launcher$91 extends BroadcastReceiver {
    private final int kind;
    private final EditModePagedView view;

    Launcher$91(int kind, EditModePagedView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 1 && "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE".equals(intent.getAction())) {
            EditModePagedView.addPendingWidget(view, intent.getIntExtra("appWidgetId", -1));
        }
        if (kind == 1 && view.getContentType() == EditModePagedView$ContentType.WIDGET) {
            view.invalidatePageData(view.getCurrentPage(), false);
        }
    }
}
