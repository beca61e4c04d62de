package com.mi.launcher;

final class Workspace$14 extends LauncherAnimatorUpdateListener {
    final CellLayout val$cl;
    final float val$currentAlpha;
    final float val$newBackgroundAlpahs;

    public Workspace$14(CellLayout cellLayout, float f, float f2) {
        this.val$cl = cellLayout;
        this.val$currentAlpha = f;
        this.val$newBackgroundAlpahs = f2;
    }

    @Override // com.mi.launcher.LauncherAnimatorUpdateListener
    public final void onAnimationUpdate(float f, float f2) {
        CellLayout cellLayout = this.val$cl;
        // Same blend as the indexed listeners, but uses the two alphas passed in at construction
        // rather than the workspace arrays.
        cellLayout.setBackgroundAlpha((this.val$currentAlpha * f) + (this.val$newBackgroundAlpahs * f2));
    }
}
