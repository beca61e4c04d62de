/*
 * Defers removal of components. run() forwards the package names, the app infos and the
 * packageRemoved flag, in that order, to the launcher's bindComponentsRemoved.
 */
package com.mi.launcher;

import java.util.ArrayList;

final class Launcher$72 implements Runnable {
    final Launcher outer;
    final ArrayList packageNames;
    final ArrayList appInfos;
    final boolean packageRemoved;

    public Launcher$72(Launcher outer, ArrayList packageNames, ArrayList appInfos, boolean packageRemoved) {
        this.outer = outer;
        this.packageNames = packageNames;
        this.appInfos = appInfos;
        this.packageRemoved = packageRemoved;
    }

    @Override
    public final void run() {
        this.outer.bindComponentsRemoved(this.packageNames, this.appInfos, this.packageRemoved);
    }
}
