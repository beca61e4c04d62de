/*
 * Runnable that runs one of three small launcher updates picked by the action code. Code 0 builds
 * workspace page hardware layers when a workspace exists, code 1 clears showEditWidget, and any
 * other code releases the requested orientation.
 */
package com.mi.launcher;

final class Launcher$1 implements Runnable {
    public final int action;
    final Launcher launcher;

    public Launcher$1(Launcher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        int action = this.action;
        Launcher launcher = this.launcher;
        switch (action) {
            case 0:
                Workspace mWorkspace = launcher.mWorkspace;
                if (mWorkspace != null) {
                    mWorkspace.buildPageHardwareLayers();
                    return;
                }
                return;
            case 1:
                launcher.showEditWidget = false;
                return;
            default:
                // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, which lets the system choose
                // the orientation again.
                launcher.setRequestedOrientation(-1);
                return;
        }
    }
}
