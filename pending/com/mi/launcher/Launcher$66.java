/*
 * Defers a folder bind: run() passes the captured folder map to the launcher's bindFolders
 * whenever the runnable is executed.
 */
package com.mi.launcher;

import com.mi.launcher.util.LongArrayMap;

final class Launcher$66 implements Runnable {
    final Launcher outer;
    final LongArrayMap folders;

    public Launcher$66(Launcher outer, LongArrayMap folders) {
        this.outer = outer;
        this.folders = folders;
    }

    @Override
    public final void run() {
        this.outer.bindFolders(this.folders);
    }
}
