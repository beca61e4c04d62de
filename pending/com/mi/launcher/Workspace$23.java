package com.mi.launcher;

import android.view.View;

final class Workspace$23 implements Runnable {
    final DropTarget$DragObject val$d;
    final boolean val$isFlingToDelete;
    final boolean val$success;
    final View val$target;
    final Workspace this$0;

    public Workspace$23(Workspace workspace, View view, DropTarget$DragObject dragObject, boolean z, boolean z2) {
        this.this$0 = workspace;
        this.val$target = view;
        this.val$d = dragObject;
        this.val$isFlingToDelete = z;
        this.val$success = z2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Workspace workspace = this.this$0;
        // The drop is completed with the captured target, drag object and flags before the
        // workspace's drop-finished step runs.
        workspace.onDropCompleted(this.val$target, this.val$d, this.val$isFlingToDelete, this.val$success);
        Workspace.onDropFinished(workspace);
    }
}
