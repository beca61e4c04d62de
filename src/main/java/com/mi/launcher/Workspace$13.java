package com.mi.launcher;

final class Workspace$13 extends LauncherAnimatorUpdateListener {
    final CellLayout val$cl;
    final int val$i;
    final Workspace this$0;

    public Workspace$13(Workspace workspace, int i, CellLayout cellLayout) {
        this.this$0 = workspace;
        this.val$i = i;
        this.val$cl = cellLayout;
    }

    @Override // com.mi.launcher.LauncherAnimatorUpdateListener
    public final void onAnimationUpdate(float oldShare, float newShare) {
        Workspace workspace = this.this$0;
        // Both alpha arrays are bounds-checked, so an index past either array skips the update
        // instead of throwing.
        if (this.val$i < Workspace.getOldBackgroundAlphas(workspace).length && this.val$i < Workspace.getNewBackgroundAlphas(workspace).length) {
            // Blend is old*oldShare + new*newShare, e.g. 0.2*0.5 + 0.8*0.5 = 0.5.
            this.val$cl.setBackgroundAlpha((Workspace.getOldBackgroundAlphas(workspace)[this.val$i] * oldShare) + (Workspace.getNewBackgroundAlphas(workspace)[this.val$i] * newShare));
        }
    }
}
