/*
 * Runs the two-step restore from the old-format backup list. onClick stores the tapped item index
 * and asks for a yes/no confirmation, whose yes press goes to RestoreDialogClickListener.
 * restoreSelectedBackup uses the stored index to pick a file from the owner's inFiles, restores it
 * with UIUtil.restoreData and schedules a process kill one second later. Because of this, onClick
 * must run before restoreSelectedBackup.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import com.mi.launcher.cool.R;
import com.mi.launcher.util.UIUtil;

import java.io.IOException;

import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;

final class MorePreFragment$OnRestoreDialogListener implements DialogInterface.OnClickListener {
    /**
     * Index into the owner's inFiles. It matches because the list items were built from that array
     * in the same order.
     */
    private int clickItem;
    final MorePreFragment owner;

    public MorePreFragment$OnRestoreDialogListener(MorePreFragment morePreFragment) {
        this.owner = morePreFragment;
    }

    public static void restoreSelectedBackup(MorePreFragment$OnRestoreDialogListener listener, DialogInterface dialogInterface) {
        try {
            UIUtil.restoreData(listener.owner.mContext, MorePreFragment.getInFiles(listener.owner)[listener.clickItem]);
            // restart the process so the restored data is loaded
            new Handler().postDelayed(new MorePreFragment$OnRestoreDialogListener$1(), 1000);
        } catch (IOException e) {
            Toast.makeText(listener.owner.getActivity(), R.string.pref_error, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure, whether I/O or other, shows the same error toast and skips the
            // scheduled kill.
            Toast.makeText(listener.owner.getActivity(), R.string.pref_error, Toast.LENGTH_SHORT).show();
        }
        // The dialog is dismissed whether or not the restore succeeded.
        dialogInterface.dismiss();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        clickItem = i;
        Activity activity = this.owner.getActivity();
        if (activity == null) {
            return;
        }
        DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
        builder.setTitle(R.string.pref_more_restore_title);
        builder.setMessage(R.string.pref_more_restore_item_context);
        builder.setPositiveButton(R.string.yes, new RestoreDialogClickListener(this));
        builder.setNegativeButton(R.string.no, null);
        builder.show();
    }
}
