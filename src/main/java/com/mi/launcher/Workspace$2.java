/*
 * Runnable with two jobs chosen by type. Type 0 adds an extra empty screen during a drag, and any
 * other type asks the launcher to leave spring-loaded drag mode with a delay.
 */
package com.mi.launcher;

final class Workspace$2 implements Runnable {
    public final int type;
    final Workspace workspace;

    public Workspace$2(Workspace workspace, int i) {
        this.type = i;
        this.workspace = workspace;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Workspace workspace = this.workspace;
                // Both flags are read when the runnable runs. No screen is added if the drag has
                // ended or the workspace is in overview state.
                if (workspace.mIsDragOccuring && workspace.mState != Workspace$State.OVERVIEW) {
                    workspace.addExtraEmptyScreenOnDrag();
                    return;
                }
                return;
            default:
                Workspace workspace2 = this.workspace;
                workspace2.mLauncher.exitSpringLoadedDragModeDelayed(true, false);
                return;
        }
    }
}
