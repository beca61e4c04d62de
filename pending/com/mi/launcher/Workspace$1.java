/*
 * Runnable with two Workspace jobs chosen by type. Type 0 asks the launcher's model to bind its
 * remaining synchronous pages, and any other type refreshes the launcher's all-apps view.
 */
package com.mi.launcher;

final class Workspace$1 implements Runnable {
    public final int type;
    final Workspace workspace;

    public Workspace$1(Workspace workspace, int type) {
        this.type = type;
        this.workspace = workspace;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Workspace workspace = this.workspace;
                workspace.mLauncher.getModel().bindRemainingSynchronousPages();
                return;
            default:
                Workspace workspace2 = this.workspace;
                workspace2.mLauncher.refreshAllAppsView();
                return;
        }
    }
}
