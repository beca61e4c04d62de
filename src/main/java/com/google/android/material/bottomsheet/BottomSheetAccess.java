package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

/**
 * The package-private members of BottomSheetBehavior (material 1.4.0) that the app's copy of the
 * behavior's settle runnable reads: the app was minified together with the library, so that
 * runnable sits in the app's code. Living in the library's own package (same class loader at
 * runtime), this class reaches them under their real names.
 */
public final class BottomSheetAccess {

    private BottomSheetAccess() {
    }

    /** The behavior's ViewDragHelper (field viewDragHelper); null before the sheet is laid out. */
    public static ViewDragHelper viewDragHelper(BottomSheetBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    /** The behavior's current state (field state). */
    public static int state(BottomSheetBehavior<?> behavior) {
        return behavior.state;
    }

    /** Sets the state and tells the callbacks, without moving the sheet (setStateInternal). */
    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
