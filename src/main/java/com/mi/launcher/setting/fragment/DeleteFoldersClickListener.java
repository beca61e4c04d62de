/*
 * Deletes every folder listed by the owning MorePreFragment when the dialog's button is pressed,
 * then closes the dialog.
 */
package com.mi.launcher.setting.fragment;

import android.content.DialogInterface;

import com.mi.launcher.util.FileUtil;

public final class DeleteFoldersClickListener implements DialogInterface.OnClickListener {
    public final MorePreFragment$8 source;

    public DeleteFoldersClickListener(MorePreFragment$8 source) {
        this.source = source;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MorePreFragment fragment = source.owner;
        // The array is fetched again through getInFiles on each pass; an empty array deletes
        // nothing and the dialog is only dismissed.
        for (int i = 0; i < MorePreFragment.getInFiles(fragment).length; i++) {
            String path = MorePreFragment.getInFiles(fragment)[i].getPath();
            FileUtil.deleteFolder(path);
        }
        dialogInterface.dismiss();
    }
}
