package com.mi.launcher;

final class Workspace$14 extends LauncherAnimatorUpdateListener {
    final CellLayout val$cl;
    final float val$currentAlpha;
    final float val$newBackgroundAlpahs;

    public Workspace$14(CellLayout cellLayout, float currentAlpha, float newBackgroundAlpha) {
        this.val$cl = cellLayout;
        this.val$currentAlpha = currentAlpha;
        this.val$newBackgroundAlpahs = newBackgroundAlpha;
    }

    @Override // com.mi.launcher.LauncherAnimatorUpdateListener
    public final void onAnimationUpdate(float oldShare, float newShare) {
        CellLayout cellLayout = this.val$cl;
        // Same blend as the indexed listeners, but uses the two alphas passed in at construction
        // rather than the workspace arrays.
        cellLayout.setBackgroundAlpha((this.val$currentAlpha * oldShare) + (this.val$newBackgroundAlpahs * newShare));
    }
}
