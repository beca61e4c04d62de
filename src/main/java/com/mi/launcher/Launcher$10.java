/*
 * Runnable that finishes adding an app widget. It reads the container and screen from the
 * launcher's pending add info and passes them, with the widget id, host view and pending provider
 * info, to completeAddAppWidget. It then leaves spring-loaded drag mode.
 */
package com.mi.launcher;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;

final class Launcher$10 implements Runnable {
    final Launcher launcher;
    final int appWidgetId;
    final AppWidgetHostView layout;
    final int resultCode;

    public Launcher$10(int appWidgetId, int resultCode, AppWidgetHostView view, Launcher launcher) {
        this.launcher = launcher;
        this.appWidgetId = appWidgetId;
        this.layout = view;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        Launcher launcher = this.launcher;
        long container = Launcher.getPendingAddInfo(launcher).container;
        long screenId = Launcher.getPendingAddInfo(launcher).screenId;
        AppWidgetHostView view = layout;
        AppWidgetProviderInfo info = Launcher.getPendingAddWidgetInfo(launcher);
        Launcher.completeAddAppWidget(launcher, appWidgetId, container, screenId, view, info);
        // A nonzero resultCode counts as a result here. For example, Activity.RESULT_OK is -1, so
        // it passes true, while RESULT_CANCELED (0) passes false.
        launcher.exitSpringLoadedDragModeDelayed(resultCode != 0, false);
    }
}
