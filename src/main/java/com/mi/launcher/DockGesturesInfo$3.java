/*
 * Cancel-button handler for the dock gestures dialog: clicking it only clears the launcher's
 * dockGesturesInfo reference, so nothing chosen in the dialog is written to preferences.
 */
package com.mi.launcher;

import android.content.DialogInterface;

final class DockGesturesInfo$3 implements DialogInterface.OnClickListener {
    final DockGesturesInfo owner;

    public DockGesturesInfo$3(DockGesturesInfo info) {
        owner = info;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Launcher launcher = DockGesturesInfo.getLauncher(owner);
        if (launcher.dockGesturesInfo != null) {
            launcher.dockGesturesInfo = null;
        }
    }
}
