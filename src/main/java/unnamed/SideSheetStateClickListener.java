/*
 * Accessibility command that moves a side sheet to the state fixed at construction and reports the
 * action as handled.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateClickListener implements ViewAccessibilityCommand {
    public final SideSheetBehavior sheetBehavior;
    public final int targetState;

    public SideSheetStateClickListener(SideSheetBehavior sheetBehavior, int targetState) {
        this.sheetBehavior = sheetBehavior;
        this.targetState = targetState;
    }

    @Override
    public final boolean perform(View view) {
        this.sheetBehavior.setState(this.targetState);
        // True is returned even when the sheet is already in that state.
        return true;
    }
}
