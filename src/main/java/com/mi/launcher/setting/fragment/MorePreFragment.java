/*
 * Builds the "More" settings screen and runs its backup and restore flows. onCreate attaches
 * listener objects to each preference, and type codes select their behaviour. For request 2003,
 * onActivityResult calls BackupUtil.backupToCache and copies the cache's temp.zip into the chosen
 * document. Restore uses either the new format, which passes a picked file to
 * RestoreBackupFileHandler through request 2004, or the old format, which lists files in the
 * backups folder. createRestoreDialog fills inFiles, oldRestore sorts it, and the restore listener
 * reads it through getInFiles, so list positions match array indexes.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.widget.Toast;

import com.extra.launcher.backuphelper.RestoreBackupFileHandler;
import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import unnamed.BackupUtil;
import unnamed.BaseDialogBuilder;
import unnamed.DialogBuilder;
import unnamed.DialogClickListener2;
import unnamed.DialogParams;
import unnamed.DialogThemeUtil;
import unnamed.ResourceConstants;
import unnamed.TypeHelper;

public class MorePreFragment extends SettingPreFragment {
    /**
     * Equals the position of "New Restore Format" in the chooser list; onRestoreFormatClick
     * compares against the literal 0.
     */
    public static final int RESTORE_MODE_NEW = 0;

    /**
     * Backup files found by the last createRestoreDialog call. It is null when the folder listing
     * fails, and oldRestore reorders it in place.
     */
    private File[] inFiles;


    /**
     * Item click from the format chooser. Position 0 starts the new restore and every other
     * position starts the old one; the chooser is dismissed either way.
     */
    public static void onRestoreFormatClick(MorePreFragment morePreFragment, DialogInterface dialogInterface, int i) {
        if (i == 0) {
            morePreFragment.newRestore();
        } else {
            morePreFragment.oldRestore();
        }
        dialogInterface.dismiss();
    }

    public static File[] getInFiles(MorePreFragment morePreFragment) {
        return morePreFragment.inFiles;
    }


    /**
     * Opens the system picker for any file type, and the chosen document comes back as request
     * 2004. If no activity can handle the intent, the exception is only printed.
     */
    private void newRestore() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        try {
            startActivityForResult(intent, 2004);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void oldRestore() {
        if (inFiles == null) {
            return;
        }
        // sort backups newest first
        for (int i = 1; i < inFiles.length; i++) {
            // Compares slot i-1 with every later file and swaps in any newer one, so each slot
            // ends up holding the newest remaining file. Example with times [1, 3, 2]: i=1 gives
            // [3, 1, 2], then i=2 gives [3, 2, 1].
            for (int j = i; j < inFiles.length; j++) {
                if (inFiles[i - 1].lastModified() < inFiles[j].lastModified()) {
                    File f = inFiles[i - 1];
                    inFiles[i - 1] = inFiles[j];
                    inFiles[j] = f;
                }
            }
        }
        // Names are taken after sorting, so the tapped position is also the index into inFiles.
        String[] inFilesName = new String[inFiles.length];
        for (int i = 0; i < inFiles.length; i++) {
            inFilesName[i] = inFiles[i].getName();
        }
        MorePreFragment$OnRestoreDialogListener clickListener = new MorePreFragment$OnRestoreDialogListener(this);
        DialogBuilder builder = new DialogBuilder(getActivity(), DialogThemeUtil.getDialogTheme(getActivity()));
        DialogParams b = builder.params;
        b.items = inFilesName;
        b.itemClickListener = clickListener;
        builder.setTitle(R.string.pref_more_restore_title);
        builder.setNeutralButton("Delete all backup", new MorePreFragment$8(this));
        builder.show();
    }

    public final void createRestoreDialog(Activity activity) {
        // listFiles returns null if the path is not a readable directory, and an empty array for
        // an empty folder.
        String backupFolder = FileUtil.getBasePath().concat("/backups").concat("/");
        inFiles = new File(backupFolder).listFiles();

        // On KitKat and later the picker opens directly when there are no old backups; otherwise
        // the user chooses between the two formats. Older systems only get the old list.
        if (Utilities.ATLEAST_KITKAT) {
            if (inFiles == null || inFiles.length <= 0) {
                newRestore();
                return;
            }
            BaseDialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
            String[] formats = new String[]{"New Restore Format", "Old Restore Format"};
            DialogClickListener2 formatListener = new DialogClickListener2(6, this);
            DialogParams params = builder.params;
            params.items = formats;
            params.itemClickListener = formatListener;
            builder.show();
        } else {
            oldRestore();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2003) {
                if (data != null) {
                    OutputStream out = null;
                    BufferedInputStream in = null;
                    try {
                        Uri uri = data.getData();
                        if (uri == null) {
                            return;
                        }
                        String cachePath = activity.getExternalCacheDir() + "/temp";
                        // If the cache backup cannot be made, the method returns without any
                        // message.
                        if (!BackupUtil.backupToCache(activity)) {
                            return;
                        }
                        // copy the cached backup archive into the chosen document
                        out = activity.getContentResolver().openOutputStream(uri, "w");
                        // The zip is read from the external cache as temp.zip, the same file that
                        // is deleted after the copy.
                        File temp = new File(cachePath + ".zip");
                        in = new BufferedInputStream(new FileInputStream(temp));
                        BufferedOutputStream out2 = new BufferedOutputStream(out);
                        byte[] buffer = new byte[256 * 1024];
                        while (true) {
                            int count = in.read(buffer);
                            // read returns -1 at end of file. The buffered stream is flushed
                            // before closing so its last bytes reach the document, and then the
                            // cache folder and zip are removed.
                            if (count <= 0) {
                                out2.flush();
                                out.close();
                                in.close();
                                out2.close();
                                Toast.makeText(activity, activity.getString(R.string.backup_suc), Toast.LENGTH_SHORT).show();
                                ResourceConstants.deleteFolder(cachePath);
                                try {
                                    new File(activity.getExternalCacheDir() + "/temp.zip").delete();
                                    return;
                                } catch (Exception e) {
                                    return;
                                }
                            }
                            out2.write(buffer, 0, count);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        TypeHelper.closeQuietly(in);
                        TypeHelper.closeQuietly(out);
                        try {
                            ResourceConstants.deleteFolder(activity.getExternalCacheDir() + "/temp");
                            new File(activity.getExternalCacheDir() + "/temp.zip").delete();
                        } catch (Exception ignored) {
                        }
                        Toast.makeText(activity, R.string.backup_fail, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (requestCode == 2004) {
                if (data != null) {
                    try {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // The picked document is passed as intent data to the
                            // RestoreBackupFileHandler activity; if starting it fails, the backup
                            // failure toast is shown.
                            Intent intent = new Intent(activity, RestoreBackupFileHandler.class);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    } catch (Exception ex) {
                        Toast.makeText(activity, R.string.backup_fail, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (requestCode == 2005 && BackupUtil.tempFilePath != null) {
                if (new File(BackupUtil.tempFilePath).exists()) {
                    String filename = BackupUtil.tempFilePath;
                    try {
                        new File(filename).delete();
                    } catch (Exception ex) {
                    }
                }
                BackupUtil.tempFilePath = null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.addPreferencesFromResource(R.xml.preference_more);
        Preference preference = this.findPreference("restore_default");
        if (preference != null) {
            // A preference missing from the XML is skipped. The same listener class serves
            // different keys through its type code: 0 here for restoring defaults, and 1 below for
            // the restore chooser.
            preference.setOnPreferenceClickListener(new MorePreFragment$1(this, 0));
        }
        if ((preference = this.findPreference("pref_more_restart_kk_launcher")) != null) {
            preference.setOnPreferenceClickListener(new MorePreFragment$2(0));
        }
        if ((preference = this.findPreference("pref_more_backup")) != null) {
            preference.setOnPreferenceClickListener(new MorePreFragment$3(this, 0));
        }
        if ((preference = this.findPreference("pref_more_share_backup")) != null) {
            // Sharing a backup is only offered on KitKat and later; on older systems the
            // preference is removed from the screen.
            if (Utilities.ATLEAST_KITKAT) {
                preference.setOnPreferenceClickListener(new DockPreFragment$3(this, 2));
            } else {
                this.getPreferenceScreen().removePreference(preference);
            }
        }
        if ((preference = this.findPreference("pref_more_restore")) != null) {
            preference.setOnPreferenceClickListener(new MorePreFragment$1(this, 1));
        }
        if ((preference = this.findPreference("pref_startup_stats_export")) != null) {
            preference.setOnPreferenceClickListener(new DockPreFragment$1(this, 3));
        }
        if ((preference = this.findPreference("pref_more_exit_launcher")) != null) {
            // Type 1 of MorePreFragment$3 broadcasts the exit action and closes the settings
            // activity.
            preference.setOnPreferenceClickListener(new MorePreFragment$3(this, 1));
        }
    }

}
