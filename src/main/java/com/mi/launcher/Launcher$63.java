/*
 * Defers binding one slice of a shortcut list: run() forwards the list, the start and end bounds
 * and the animate flag to the launcher's bindItems.
 */
package com.mi.launcher;

import java.util.ArrayList;

final class Launcher$63 implements Runnable {
    final Launcher outer;
    final ArrayList shortcuts;
    /**
     * start and end are passed through unchecked, and bindItems decides how to read them.
     */
    final int start;
    final int end;
    final boolean forceAnimateIcons;

    public Launcher$63(Launcher outer, ArrayList shortcuts, int start, int end, boolean forceAnimateIcons) {
        this.outer = outer;
        this.shortcuts = shortcuts;
        this.start = start;
        this.end = end;
        this.forceAnimateIcons = forceAnimateIcons;
    }

    @Override
    public final void run() {
        this.outer.bindItems(this.shortcuts, this.start, this.end, this.forceAnimateIcons);
    }
}
