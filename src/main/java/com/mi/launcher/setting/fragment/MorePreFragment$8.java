/*
 * Handles the neutral "Delete all backup" button of the old-format restore list. It opens a second
 * dialog that asks for confirmation, and that dialog's OK press goes to
 * DeleteFoldersClickListener, built with this listener.
 */
package com.mi.launcher.setting.fragment;

import android.content.DialogInterface;

import com.mi.launcher.cool.R;

import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;

final class MorePreFragment$8 implements DialogInterface.OnClickListener {
    final MorePreFragment owner;

    public MorePreFragment$8(MorePreFragment morePreFragment) {
        this.owner = morePreFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        DialogBuilder builder = new DialogBuilder(this.owner.getActivity(), DialogThemeUtil.getDialogTheme(this.owner.getActivity()));
        builder.params.message = "This will delete all old backup file";
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.ok, new DeleteFoldersClickListener(this));
        builder.show();
        // The list dialog is dismissed only after the confirmation dialog has been shown.
        dialogInterface.dismiss();
    }
}
