/*
 * Defers an update of changed apps: run() passes the captured app list to the launcher's
 * bindAppsUpdated.
 */
package com.mi.launcher;

import java.util.ArrayList;

final class Launcher$71 implements Runnable {
    final Launcher outer;
    final ArrayList apps;

    public Launcher$71(Launcher outer, ArrayList apps) {
        this.outer = outer;
        this.apps = apps;
    }

    @Override
    public final void run() {
        this.outer.bindAppsUpdated(this.apps);
    }
}
