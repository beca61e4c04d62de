/*
 * Scrolls the workspace to a new screen, then posts the bounce runnable on the workspace to run
 * 500 ms later.
 */
package com.mi.launcher;

final class Launcher$65 implements Runnable {
    final Launcher outer;
    final int newScreenIndex;
    final Runnable startBounceAnimRunnable;

    public Launcher$65(Launcher outer, int newScreenIndex, Runnable startBounceAnimRunnable) {
        this.outer = outer;
        this.newScreenIndex = newScreenIndex;
        this.startBounceAnimRunnable = startBounceAnimRunnable;
    }

    @Override
    public final void run() {
        // With no workspace, both the snap and the bounce are skipped.
        if(this.outer.mWorkspace == null) {
            return;
        }
        this.outer.mWorkspace.snapToPage(this.newScreenIndex);
        // The delay counts from this post, not from the end of the page snap.
        this.outer.mWorkspace.postDelayed(this.startBounceAnimRunnable, 500L);
    }
}
