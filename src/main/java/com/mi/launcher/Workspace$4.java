/*
 * Runnable with two jobs chosen by type. Type 0 turns off the launcher's long-click edit mode. Any
 * other type resets the dock gestures' up/down setting, and if their alert dialog is showing,
 * dismisses it and shows the dialog again.
 */
package com.mi.launcher;

import android.app.Dialog;

final class Workspace$4 implements Runnable {
    public final int type;
    final Workspace workspace;

    public Workspace$4(Workspace workspace, int i) {
        this.type = i;
        this.workspace = workspace;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Workspace workspace = this.workspace;
                workspace.mLauncher.isLongClickEditMode = false;
                return;
            default:
                Workspace workspace2 = this.workspace;
                workspace2.mLauncher.dockGesturesInfo.setRestartDockUporDonw();
                DockGesturesInfo dockGesturesInfo = workspace2.mLauncher.dockGesturesInfo;
                Dialog dialog = dockGesturesInfo.mAlertDialog;
                // The field is set to null before the dialog is shown again. A hidden or missing
                // dialog is left as it is.
                if (dialog != null && dialog.isShowing()) {
                    dockGesturesInfo.mAlertDialog.dismiss();
                    dockGesturesInfo.mAlertDialog = null;
                    dockGesturesInfo.showDockGesturesDialog();
                    return;
                }
                return;
        }
    }
}
