/*
 * Defers bindAppsAdded. The constructor captures the new screens, the items to add without and
 * with animation, and the added apps. run() passes all four to the launcher in that order.
 */
package com.mi.launcher;

import java.util.ArrayList;

final class Launcher$62 implements Runnable {
    final Launcher outer;
    final ArrayList newScreens;
    final ArrayList addNotAnimated;
    final ArrayList addAnimated;
    final ArrayList addedApps;

    public Launcher$62(Launcher outer, ArrayList newScreens, ArrayList addNotAnimated, ArrayList addAnimated, ArrayList addedApps) {
        this.outer = outer;
        this.newScreens = newScreens;
        this.addNotAnimated = addNotAnimated;
        this.addAnimated = addAnimated;
        this.addedApps = addedApps;
    }

    @Override
    public final void run() {
        // Arguments keep the constructor's order, so swapping the two item lists would change
        // which items animate.
        this.outer.bindAppsAdded(this.newScreens, this.addNotAnimated, this.addAnimated, this.addedApps);
    }
}
