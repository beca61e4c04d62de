/*
 * Runnable with three jobs chosen by type. Type 0 re-shows the launcher's edit item info if there
 * is one, type 1 resets the workspace's drag state, and any other type updates the time tick view.
 */
package com.mi.launcher;

final class Workspace$9 implements Runnable {
    public final int type;
    final Workspace workspace;

    public Workspace$9(Workspace workspace, int i) {
        this.type = i;
        this.workspace = workspace;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Workspace workspace = this.workspace;
                if (workspace.mLauncher.getEditItemInfo() != null) {
                    workspace.mLauncher.getEditItemInfo().reShow();
                    return;
                }
                return;
            case 1:
                Workspace workspace2 = this.workspace;
                Workspace.resetDragState(workspace2);
                return;
            default:
                Workspace workspace3 = this.workspace;
                workspace3.updateTimeTickView();
                return;
        }
    }
}
