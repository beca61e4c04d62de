/*
 * Animation update listener that moves a page's background alpha from a fixed start value to a
 * fixed target, using the shares each update supplies.
 */
package com.mi.launcher;

final class Workspace$14 extends LauncherAnimatorUpdateListener {
    final CellLayout page;
    final float currentAlpha;
    final float newBackgroundAlpha;

    public Workspace$14(CellLayout cellLayout, float currentAlpha, float newBackgroundAlpha) {
        this.page = cellLayout;
        this.currentAlpha = currentAlpha;
        this.newBackgroundAlpha = newBackgroundAlpha;
    }

    @Override // com.mi.launcher.LauncherAnimatorUpdateListener
    public final void onAnimationUpdate(float oldShare, float newShare) {
        CellLayout cellLayout = this.page;
        // For example, start 0.6, target 0.0 and shares 0.5 and 0.5 give 0.6*0.5 + 0.0*0.5 = 0.3.
        cellLayout.setBackgroundAlpha((this.currentAlpha * oldShare) + (this.newBackgroundAlpha * newShare));
    }
}
