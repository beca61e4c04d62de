package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.mi.launcher.cool.R;
import com.mi.launcher.locker.UnlockPatternActivity;

import java.io.File;

import unnamed.BackupUtil;

/**
 * Click listener shared by two pages; mode fixes the owner's type. 1: a
 * CommonSecurityAndPrivacyPreFragment changes the unlock pattern (the unlock screen, request
 * 1103, asks for the old pattern when one is set, then for the new one). 2: a MorePreFragment
 * makes a backup and shares it (request 2005; the page deletes the shared copy afterwards).
 */
public final class DockPreFragment$3 implements Preference.OnPreferenceClickListener {
    public final SettingPreFragment fragment;
    public final int mode;

    public DockPreFragment$3(SettingPreFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Activity activity = fragment.getActivity();
        if (mode == 1) {
            UnlockPatternActivity.startUnlockActivity(activity, UnlockPatternActivity.REQUEST_CHANGE_PATTERN, null, null);
            return false;
        }
        if (!BackupUtil.backupToCache(activity)) {
            Toast.makeText(activity, R.string.backup_fail, Toast.LENGTH_SHORT).show();
            return false;
        }
        File zip = new File(activity.getExternalCacheDir() + "/temp.zip");
        BackupUtil.tempFilePath = zip.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".backupfiles", zip);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("application/zip");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            fragment.startActivityForResult(Intent.createChooser(send, fragment.getString(R.string.pref_more_share_backup_title)), 2005);
        } catch (Exception e) {
            Toast.makeText(activity, R.string.backup_fail, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
