/*
 * Deferred end of a drop. When run, it passes the stored target view, drag object, fling-to-delete
 * flag and success flag to the workspace's onDropCompleted.
 */
package com.mi.launcher;

import android.view.View;

final class Workspace$23 implements Runnable {
    final DropTarget$DragObject dragObject;
    final boolean isFlingToDelete;
    final boolean success;
    final View target;
    final Workspace workspace;

    public Workspace$23(Workspace workspace, View view, DropTarget$DragObject dragObject, boolean isFlingToDelete, boolean success) {
        this.workspace = workspace;
        this.target = view;
        this.dragObject = dragObject;
        this.isFlingToDelete = isFlingToDelete;
        this.success = success;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Workspace workspace = this.workspace;
        workspace.onDropCompleted(this.target, this.dragObject, this.isFlingToDelete, this.success);
        // The finish step runs only after onDropCompleted has returned, and on the same workspace.
        Workspace.onDropFinished(workspace);
    }
}
