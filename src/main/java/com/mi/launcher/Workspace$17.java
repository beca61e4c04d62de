package com.mi.launcher;

final class Workspace$17 implements Runnable {
    final Runnable addResizeFrame;
    final Workspace workspace;

    public Workspace$17(Workspace workspace, Runnable runnable) {
        this.workspace = workspace;
        this.addResizeFrame = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Workspace workspace = this.workspace;
        // Runs the resize-frame runnable at once when no page is moving; otherwise defers it until
        // the page settles.
        if (!workspace.mIsPageMoving) {
            this.addResizeFrame.run();
            return;
        }
        Workspace.runWhenPageSettled(workspace, this.addResizeFrame);
    }
}
