/*
 * Opens the system notification listener settings screen from a dialog button, then dismisses the
 * dialog.
 */
package com.mi.launcher.setting.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    public final DockPreFragment$1 source;

    public NotificationSettingsClickListener(DockPreFragment$1 source) {
        this.source = source;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        // NEW_TASK lets the settings screen start as its own task; the fragment held by source is
        // what launches it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((NotificationPreFragment) this.source.fragment).startActivity(intent);
        dialogInterface.dismiss();
    }
}
