/*
 * Dialog button handler that passes the stored listener and the clicked dialog to
 * MorePreFragment$OnRestoreDialogListener.restoreSelectedBackup, which does all the work.
 */
package com.mi.launcher.setting.fragment;

import android.content.DialogInterface;

public final class RestoreDialogClickListener implements DialogInterface.OnClickListener {
    public final MorePreFragment$OnRestoreDialogListener listener;

    public RestoreDialogClickListener(MorePreFragment$OnRestoreDialogListener those) {
        this.listener = those;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MorePreFragment$OnRestoreDialogListener.restoreSelectedBackup(this.listener, dialogInterface);
    }
}
