/*
 * Wraps another sheet callback so that a QueueStateBottomSheetBehavior can step through a queue of
 * target states. Each state change is checked against the head of the behavior's stateQueue, which
 * may request the next state. The change is then passed on to the delegate. Slide events go
 * straight to the delegate. The delegate may be null, in which case only the queue is driven.
 */
package com.android.wallpaper.widget;

import android.view.View;

import java.util.ArrayDeque;

import unnamed.SheetStateCallback;

public final class QueueStateCallback extends SheetStateCallback {
    public final BottomActionBar.QueueStateBottomSheetBehavior behavior;
    public final SheetStateCallback delegate;

    public QueueStateCallback(BottomActionBar.QueueStateBottomSheetBehavior queueStateBottomSheetBehavior, SheetStateCallback bottomSheetCallback) {
        this.behavior = queueStateBottomSheetBehavior;
        this.delegate = bottomSheetCallback;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        SheetStateCallback bottomSheetCallback = this.delegate;
        if (bottomSheetCallback != null) {
            bottomSheetCallback.onSlide(bottomSheet, slideOffset);
        }
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        BottomActionBar.QueueStateBottomSheetBehavior queueStateBottomSheetBehavior = this.behavior;
        // Drop the queued state once it is reached, then request the next one
        ArrayDeque arrayDeque = queueStateBottomSheetBehavior.stateQueue;
        // Example: with queue [3, 4], reporting 3 removes it and requests 4. Reporting 4 then
        // empties the queue and requests nothing. An empty queue is left alone.
        if (!arrayDeque.isEmpty()) {
            if (newState == ((Integer) arrayDeque.getFirst()).intValue()) {
                arrayDeque.removeFirst();
                if (!arrayDeque.isEmpty()) {
                    queueStateBottomSheetBehavior.setState(((Integer) arrayDeque.getFirst()).intValue());
                }
            } else {
                // A state other than the head, such as an intermediate one, re-requests the head
                // without removing it, so the sheet keeps being sent toward it.
                queueStateBottomSheetBehavior.setState(((Integer) arrayDeque.getFirst()).intValue());
            }
        }
        // The delegate hears every state, queued or not, after the queue has been advanced.
        SheetStateCallback bottomSheetCallback = this.delegate;
        if (bottomSheetCallback != null) {
            bottomSheetCallback.onStateChanged(bottomSheet, newState);
        }
    }
}
