package com.mi.launcher;

import android.view.View;

import com.mi.launcher.gesture.AppChooserActivity;

/**
 * A click on a gesture row of a dialog, picked by kind. Kind 3: the dock's swipe-down row of the
 * dock gestures dialog opens the action chooser for the swipe-down gesture (4).
 */
public final class ChoseAppsActivity$initTopLayout$1 implements View.OnClickListener {
    /** The chooser's gesture number for a swipe down on the dock. */
    static final int FLING_DOCK_SWIPE_DOWN = 4;

    private final int kind;
    private final Object target;

    public ChoseAppsActivity$initTopLayout$1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            AppChooserActivity.showAppChooserAcivity(DockGesturesInfo.getLauncher((DockGesturesInfo) target),
                    FLING_DOCK_SWIPE_DOWN);
        }
    }
}
