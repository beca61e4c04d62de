/*
 * Defers the end of item binding: run() calls the launcher's finishBindingItems with the captured
 * upgradePath flag.
 */
package com.mi.launcher;

final class Launcher$69 implements Runnable {
    final Launcher outer;
    final boolean upgradePath;

    public Launcher$69(Launcher outer, boolean upgradePath) {
        this.outer = outer;
        this.upgradePath = upgradePath;
    }

    @Override
    public final void run() {
        this.outer.finishBindingItems(this.upgradePath);
    }
}
