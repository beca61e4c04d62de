/*
 * Animation update listener that blends one page's background alpha each frame. It weights the
 * workspace's stored old and new alpha for this page index by the two shares passed to the update.
 */
package com.mi.launcher;

final class Workspace$15 extends LauncherAnimatorUpdateListener {
    final CellLayout page;
    final int pageIndex;
    final Workspace workspace;

    public Workspace$15(Workspace workspace, int pageIndex, CellLayout cellLayout) {
        this.workspace = workspace;
        this.pageIndex = pageIndex;
        this.page = cellLayout;
    }

    @Override // com.mi.launcher.LauncherAnimatorUpdateListener
    public final void onAnimationUpdate(float oldShare, float newShare) {
        Workspace workspace = this.workspace;
        // If the page index is out of range for either array, the frame is skipped and the page
        // keeps its current alpha.
        if (this.pageIndex < Workspace.getOldBackgroundAlphas(workspace).length && this.pageIndex < Workspace.getNewBackgroundAlphas(workspace).length) {
            // Blend is old*oldShare + new*newShare, e.g. 1.0*0.25 + 0.0*0.75 = 0.25.
            this.page.setBackgroundAlpha((Workspace.getOldBackgroundAlphas(workspace)[this.pageIndex] * oldShare) + (Workspace.getNewBackgroundAlphas(workspace)[this.pageIndex] * newShare));
        }
    }
}
