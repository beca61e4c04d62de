package com.mi.launcher;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Detects a long press on a view that handles its own touches (a widget): after the long-press
 * timeout the view's long click runs, once per press, unless the press was cancelled first.
 */
public final class CheckLongPressHelper {
    private final View mView;
    private boolean mHasPerformedLongPress;
    private Runnable mPendingCheckForLongPress;

    public CheckLongPressHelper(View view) {
        mView = view;
    }

    public static View getView(CheckLongPressHelper helper) {
        return helper.mView;
    }

    public static boolean hasPerformedLongPress(CheckLongPressHelper helper) {
        return helper.mHasPerformedLongPress;
    }

    public static void onLongPressPerformed(CheckLongPressHelper helper) {
        helper.mHasPerformedLongPress = true;
    }

    public boolean hasPerformedLongPress() {
        return mHasPerformedLongPress;
    }

    /** Starts waiting for the long-press timeout (a touch went down). */
    public void postCheckForLongPress() {
        mHasPerformedLongPress = false;
        if (mPendingCheckForLongPress == null) {
            mPendingCheckForLongPress = new Folder$6(4, this);
        }
        mView.postDelayed(mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout());
    }

    /** The touch ended or moved away before the timeout. */
    public void cancelLongPress() {
        mHasPerformedLongPress = false;
        if (mPendingCheckForLongPress != null) {
            mView.removeCallbacks(mPendingCheckForLongPress);
            mPendingCheckForLongPress = null;
        }
    }
}
