/*
 * Handles the confirm tap of a backup-name dialog. It checks the typed name, asks BackupUtil to
 * write a backup to the external cache, then copies temp.zip from there into the backups folder
 * under the base path. A toast reports success or failure. The dialog is dismissed after any copy
 * attempt, but stays open when the name is rejected.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.extra.launcher.backuphelper.RestoreBackupFileHandler;
import com.mi.launcher.cool.R;
import com.mi.launcher.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Confirm button of a name-input dialog; mode 2: the backup dialog of systems without a document
 * picker. A backup is made and kept under the launcher's folder as "backups/NAME" + the backup
 * suffix, NAME being the text typed.
 */
public final class InputConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final TextView input;
    public final Activity activity;

    public InputConfirmListener(int mode, TextView input, Activity activity) {
        this.mode = mode;
        this.input = input;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString().trim();
        // The name is trimmed first, so " home " becomes "home"; a slash would turn the name into
        // a path, so "a/b" is refused.
        if (name.isEmpty() || name.contains("/")) {
            Toast.makeText(activity, R.string.backup_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean done = false;
        // Only a true result leads to the copy; otherwise done stays false and the failure toast
        // shows.
        if (BackupUtil.backupToCache(activity)) {
            File folder = new File(FileUtil.getBasePath() + "/backups");
            // The result of mkdirs is not checked; if the folder is missing, FileOutputStream
            // throws and the catch reports failure.
            folder.mkdirs();
            File target = new File(folder, name + RestoreBackupFileHandler.BACKUP_SUFFIX);
            try (InputStream in = new FileInputStream(new File(activity.getExternalCacheDir(), "temp.zip"));
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[16 * 1024];
                int count;
                // read returns -1 at the end of the file, which ends the loop; 16 KiB is copied at
                // a time.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                done = true;
            } catch (Exception e) {
                // Removes a partly written file, so a failed copy leaves no truncated backup under
                // that name.
                target.delete();
            }
        }
        Toast.makeText(activity, done ? R.string.backup_suc : R.string.backup_fail, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
