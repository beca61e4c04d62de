// Stand-in for SideSheetBehavior of Material Components (added in 1.8; the build links 1.4.0,
// whose resources are the newest that Debian's aapt links): the behaviour of a sheet sliding in
// from the side. Kept as the code calls it: h the current state, i the drag helper settling the
// sheet, x(state) moves to a state at once, setState asks for one.
package com.google.android.material.sidesheet;

import unnamed.RollHost;

public class SideSheetBehavior {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public int h = STATE_HIDDEN;
    public RollHost i;

    public void x(int state) {
        h = state;
    }

    public void setState(int state) {
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            throw new IllegalArgumentException("STATE_" + (state == STATE_DRAGGING ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        x(state);
    }
}
