/*
 * Reacts to bottom sheet state changes for a BottomActionBar by re-enabling every action view and
 * syncing the selected action's state. It holds the bar it serves and reads that bar's
 * actionViews, actionContents and selectedAction directly. Sliding is ignored.
 */
package com.android.wallpaper.widget;

import android.view.View;

import com.android.wallpaper.widget.BottomAction;
import unnamed.SheetStateCallback;

public final class BottomActionBarCallback extends SheetStateCallback {
    public final BottomActionBar actionBar;

    public BottomActionBarCallback(BottomActionBar bottomActionBar) {
        this.actionBar = bottomActionBar;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        BottomActionBar bottomActionBar = this.actionBar;
        for (BottomAction bottomAction : BottomAction.values()) {
            bottomActionBar.actionViews.get(bottomAction).setEnabled(true);
        }
        BottomAction bottomAction2 = bottomActionBar.selectedAction;
        // Only a selected action with content registered in actionContents is updated. New state 4
        // passes false, state 3 passes true, and any other state leaves the action as it is.
        if (bottomAction2 != null && bottomActionBar.actionContents.containsKey(bottomAction2)) {
            if (newState == 4) {
                bottomActionBar.updateActionState(bottomActionBar.selectedAction, false);
            } else if (newState == 3) {
                bottomActionBar.updateActionState(bottomActionBar.selectedAction, true);
            }
        }
    }
}
