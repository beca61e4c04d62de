/*
 * Defers binding one app widget: run() passes the captured widget info to the launcher's
 * bindAppWidget.
 */
package com.mi.launcher;

final class Launcher$68 implements Runnable {
    final Launcher outer;
    final LauncherAppWidgetInfo item;

    public Launcher$68(Launcher outer, LauncherAppWidgetInfo item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public final void run() {
        this.outer.bindAppWidget(this.item);
    }
}
