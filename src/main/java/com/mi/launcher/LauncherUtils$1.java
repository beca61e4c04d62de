package com.mi.launcher;

/**
 * Frees the app widget id of a widget removed from the home screen, on its own named thread
 * instead of the calling one.
 */
final class LauncherUtils$1 extends Thread {
    final LauncherAppWidgetHost appWidgetHost;
    final LauncherAppWidgetInfo info;

    public LauncherUtils$1(LauncherAppWidgetHost appWidgetHost, LauncherAppWidgetInfo info) {
        super("deleteAppWidgetId");
        this.appWidgetHost = appWidgetHost;
        this.info = info;
    }

    @Override
    public final void run() {
        appWidgetHost.deleteAppWidgetId(info.appWidgetId);
    }
}
