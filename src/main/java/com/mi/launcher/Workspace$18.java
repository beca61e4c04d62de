/*
 * Runnable for when a dropped view has finished animating into place. It clears the animating
 * flag, finishes placement, runs the optional final resize runnable, then calls
 * stripEmptyScreens(false).
 */
package com.mi.launcher;

final class Workspace$18 implements Runnable {
    final Runnable finalResizeRunnable;
    final Workspace workspace;

    public Workspace$18(Workspace workspace, Runnable runnable) {
        this.workspace = workspace;
        this.finalResizeRunnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Workspace workspace = this.workspace;
        // Any exception is caught and dropped. Once one step throws, the steps after it are
        // skipped.
        try {
            workspace.mAnimatingViewIntoPlace = false;
            Workspace.finishPlacement(workspace);
            Runnable runnable = this.finalResizeRunnable;
            // A null runnable means no resize step is run.
            if (runnable != null) {
                runnable.run();
            }
            workspace.stripEmptyScreens(false);
        } catch (Exception ignored) {
        }
    }
}
