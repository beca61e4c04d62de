package com.mi.launcher.setting.fragment;

import android.content.DialogInterface;

import com.mi.launcher.util.FileUtil;

public final class DeleteFoldersClickListener implements DialogInterface.OnClickListener {
    public final MorePreFragment$8 source;

    public DeleteFoldersClickListener(MorePreFragment$8 me) {
        this.source = me;
    }

    /**
     * Deletes every folder getInFiles returns, then closes the dialog. The array is fetched again
     * on each pass, so the bound follows its current length.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MorePreFragment fragment = source.owner;
        for (int i3 = 0; i3 < MorePreFragment.getInFiles(fragment).length; i3++) {
            String path = MorePreFragment.getInFiles(fragment)[i3].getPath();
            FileUtil.deleteFolder(path);
        }
        dialogInterface.dismiss();
    }
}
