package com.mi.launcher;

final class Workspace$18 implements Runnable {
    final Runnable val$finalResizeRunnable;
    final Workspace this$0;

    public Workspace$18(Workspace workspace, Runnable runnable) {
        this.this$0 = workspace;
        this.val$finalResizeRunnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Workspace workspace = this.this$0;
        try {
            // Placement is finished before the resize runnable runs, and empty screens are
            // stripped last; any exception is swallowed.
            workspace.mAnimatingViewIntoPlace = false;
            Workspace.finishPlacement(workspace);
            Runnable runnable = this.val$finalResizeRunnable;
            if (runnable != null) {
                runnable.run();
            }
            workspace.stripEmptyScreens(false);
        } catch (Exception ignored) {
        }
    }
}
