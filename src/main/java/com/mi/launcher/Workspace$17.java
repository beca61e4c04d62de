package com.mi.launcher;

final class Workspace$17 implements Runnable {
    final Runnable val$addResizeFrame;
    final Workspace this$0;

    public Workspace$17(Workspace workspace, Runnable runnable) {
        this.this$0 = workspace;
        this.val$addResizeFrame = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Workspace workspace = this.this$0;
        // Runs the resize-frame runnable at once when no page is moving; otherwise defers it until
        // the page settles.
        if (!workspace.mIsPageMoving) {
            this.val$addResizeFrame.run();
            return;
        }
        Workspace.runWhenPageSettled(workspace, this.val$addResizeFrame);
    }
}
