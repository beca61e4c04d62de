/*
 * Handles the boot-completed broadcast. It records a boot flag in PreferenceStore, then opens the
 * Launcher activity in a new task with extra_boot set to 1 when this launcher is not the default
 * home app.
 */
package com.mi.launcher.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mi.launcher.Launcher;
import com.mi.launcher.setting.pref.SettingsActivity;

import unnamed.PreferenceStore;

public class LauncherBootReceiver extends BroadcastReceiver {
    public LauncherBootReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(action, Intent.ACTION_BOOT_COMPLETED)) {
            // The flag is written before the default check, so it is set on every boot even if the
            // launch below fails.
            PreferenceStore.getInstance(context).putBoolean("launcher_extra_pre_name", "boot_flag", true);
            try {
                boolean defaultLauncher = SettingsActivity.isDefaultKKLauncher(context);
                if (!defaultLauncher) {
                    // Any exception from the check or the launch is swallowed, so the receiver
                    // never crashes on boot.
                    Intent launchIntent = new Intent(context, Launcher.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.putExtra("extra_boot", 1);
                    context.startActivity(launchIntent);
                }

            } catch (Exception ignored) {

            }
        }
    }

}
