/*
 * Registers a backup agent whose empty onCreate adds no helpers.
 */
package com.mi.launcher;

import android.app.backup.BackupAgentHelper;

public class LauncherBackupAgentHelper extends BackupAgentHelper {
    @Override public final void onCreate() {}
}
