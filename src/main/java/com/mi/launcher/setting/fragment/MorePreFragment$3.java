/*
 * Handles clicks for two actions, chosen by the type code given at construction. Type 0 starts a
 * backup. On KitKat and later it clears a temp folder under Downloads and opens the system
 * create-document picker with request code 2003, which the owning fragment's onActivityResult
 * completes. On older systems it shows a dialog asking for a backup title and passes the confirm
 * press to InputConfirmListener. Any other type exits the launcher and closes the settings
 * activity.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.preference.Preference;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.extra.launcher.backuphelper.RestoreBackupFileHandler;
import com.midelor.launcherguide.HomeReset;
import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.pref.SettingsActivity;

import java.util.Calendar;

import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;
import unnamed.InputConfirmListener;
import unnamed.ResourceConstants;

final class MorePreFragment$3 implements Preference.OnPreferenceClickListener {
    public final int type;
    final MorePreFragment owner;

    public MorePreFragment$3(MorePreFragment morePreFragment, int prefix) {
        this.type = prefix;
        this.owner = morePreFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (type) {
            case 0: {
                final Activity activity = this.owner.getActivity();
                // ACTION_CREATE_DOCUMENT is only available from API 19, which is why the version
                // is checked.
                if (Utilities.ATLEAST_KITKAT) {
                    String outPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/temp";
                    ResourceConstants.deleteFolder(outPath);
                    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("application/vnd.kklauncher.backup");
                    // The suggested name is a ten-digit timestamp (two-digit year, month, day,
                    // hour, minute) followed by BACKUP_SUFFIX, so it shows when the backup was
                    // made.
                    String fileName = DateFormat.format("yyMMddHHmm", Calendar.getInstance()) + RestoreBackupFileHandler.BACKUP_SUFFIX;
                    intent.putExtra(Intent.EXTRA_TITLE, (CharSequence) fileName);
                    this.owner.startActivityForResult(intent, 2003);
                } else {
                    DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
                    View viewTitle = activity.getLayoutInflater().inflate(R.layout.dialog_create_backup, null);
                    // The view must be an EditText, as the cast requires. It is prefilled with the
                    // current date and time, and the user can edit it before confirming.
                    TextView etTitle = (EditText) viewTitle.findViewById(R.id.backupTitleId);
                    etTitle.setText(DateFormat.format("yyyy-MM-dd_kk-mm-ss", Calendar.getInstance()));
                    builder.setTitle(R.string.pref_more_backup_title);
                    builder.setView(viewTitle);
                    builder.setPositiveButton(R.string.confirm, new InputConfirmListener(2, etTitle, activity));
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                }
                return false;
            }
            default:
                Intent intent = new Intent("com.mi.launcher.broadcast.action_exit_launcher");
                // setPackage limits the exit broadcast to receivers in this app's own package.
                intent.setPackage("com.mi.launcher.cool");
                this.owner.getActivity().sendBroadcast(intent);
                // The home reset is only done when this launcher is the current default home.
                if (SettingsActivity.isDefaultKKLauncher(this.owner.mContext)) {
                    HomeReset.resetHome(this.owner.getActivity());
                }
                this.owner.getActivity().finish();
                return false;
        }
    }
}
