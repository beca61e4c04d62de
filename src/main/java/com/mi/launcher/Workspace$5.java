/*
 * Gesture listener for double taps on the workspace, acting only when canHandleDoubleTap allows
 * it. If the double-tap gesture setting is on, it starts gesture action 7. Otherwise it opens
 * SettingsActivity with the "gueture" argument.
 */
package com.mi.launcher;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.util.UIUtil;

final class Workspace$5 extends GestureDetector.SimpleOnGestureListener {
    final Workspace workspace;

    public Workspace$5(Workspace workspace) {
        this.workspace = workspace;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        Workspace workspace = this.workspace;
        if (Workspace.canHandleDoubleTap(workspace)) {
            Launcher launcher = workspace.mLauncher;
            if (Workspace.mDoubleTapGestureOn) {
                UIUtil.startGestureAction(7, launcher, 0, null, null, null);
            } else {
                SettingsActivity.startActivity(launcher, "gueture");
            }
        }
        // Always returns the superclass result, whether or not the tap was acted on.
        return super.onDoubleTap(motionEvent);
    }
}
