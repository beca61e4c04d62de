/*
 * Thread named deleteAppWidgetId that releases one app widget id through the launcher's
 * AppWidgetHost, so the caller's thread does not make that call.
 */
package com.mi.launcher;

final class Launcher$29 extends Thread {
    final Launcher launcher;
    final int appWidgetId;

    public Launcher$29(Launcher launcher, int appWidgetId) {
        super("deleteAppWidgetId");
        this.launcher = launcher;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public final void run() {
        Launcher.getAppWidgetHost(launcher).deleteAppWidgetId(appWidgetId);
    }
}
