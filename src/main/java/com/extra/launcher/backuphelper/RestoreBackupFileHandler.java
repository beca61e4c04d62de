package com.extra.launcher.backuphelper;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.mi.launcher.LauncherAppState;
import com.mi.launcher.LauncherProvider;
import com.mi.launcher.cool.R;

import java.io.InputStream;

import unnamed.BackupUtil;
import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;
import unnamed.DismissListener;

/**
 * Restores a backup file the user picked (the intent's data): asks for confirmation, then writes
 * the backup's settings and layout back and restarts the process, whose cached settings and open
 * layout database would otherwise stay in use and be written back. Closing the dialog closes the
 * screen.
 */
public class RestoreBackupFileHandler extends Activity {
    /** File name ending of the launcher's backups. */
    public static final String BACKUP_SUFFIX = ".kkbackup";
    /** Name of the folder the backups are kept in; set by the application at start. */
    public static String backupDirName = ".backup";
    /** The backup being restored (its Uri as text), or null. */
    public static String backupFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri uri = getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        backupFilePath = uri.toString();
        DialogBuilder builder = new DialogBuilder(this, DialogThemeUtil.getDialogTheme(this));
        builder.setTitle(R.string.k_settings_restore_title);
        builder.setMessage(R.string.k_settings_restore_message);
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> restore(uri));
        builder.setNegativeButton(R.string.cancel, null);
        builder.params.onDismissListener = new DismissListener(1, this);
        builder.show();
    }

    private void restore(Uri uri) {
        boolean done;
        LauncherProvider provider = LauncherAppState.getLauncherProvider();
        if (provider != null) {
            provider.shutdown();
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            done = in != null && BackupUtil.restore(this, in);
        } catch (Exception e) {
            done = false;
        }
        Toast.makeText(this, done ? R.string.k_settings_restore_done : R.string.backup_fail, Toast.LENGTH_SHORT).show();
        if (done) {
            // as the backup list's restore does: the process restarts once the toast has shown
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                    () -> android.os.Process.killProcess(android.os.Process.myPid()), 1000);
        }
    }
}
