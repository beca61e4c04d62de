/*
 * Kills the current process by its own pid; it is posted with a one-second delay after a
 * successful old-format restore.
 */
package com.mi.launcher.setting.fragment;

final class MorePreFragment$OnRestoreDialogListener$1 implements Runnable {
    @Override
    public final void run() {
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }

    public MorePreFragment$OnRestoreDialogListener$1() {
    }
}
