/*
 * Runnable that dispatches one of four launcher operations by the action code fixed at
 * construction. Codes 0, 1 and 2 are handled explicitly, and every other value hides the
 * notification bar.
 */
package com.mi.launcher;

final class Launcher$17 implements Runnable {
    public final int action;
    final Launcher launcher;

    public Launcher$17(Launcher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        int action = this.action;
        Launcher launcher = this.launcher;
        switch (action) {
            case 0:
                Launcher.performDeferredAction(launcher);
                return;
            case 1:
                Launcher.getDragLayer(launcher).requestFocus();
                return;
            case 2:
                // The updated-package list is bound before onPackagesUpdateBound is called, and
                // both work on the same launcher.
                launcher.bindPackagesUpdated(Launcher.getUpdatedPackages(launcher));
                Launcher.onPackagesUpdateBound(launcher);
                return;
            default:
                launcher.hideNotificationBar();
                return;
        }
    }
}
