package com.mi.launcher;

final class Workspace$FolderCreationAlarmListener implements OnAlarmListener {
    final int cellX;
    final int cellY;
    final CellLayout layout;
    final Workspace workspace;

    public Workspace$FolderCreationAlarmListener(Workspace workspace, CellLayout layout, int cellX, int cellY) {
        this.workspace = workspace;
        this.layout = layout;
        this.cellX = cellX;
        this.cellY = cellY;
    }

    @Override // com.mi.launcher.OnAlarmListener
    public final void onAlarm() {
        Workspace workspace = this.workspace;
        // Any previous ring animator is returned to its natural state before it is replaced by a
        // new one.
        if (Workspace.getFolderRingAnimator(workspace) != null) {
            Workspace.getFolderRingAnimator(workspace).animateToNaturalState();
        }
        Workspace.setFolderRingAnimator(workspace, new FolderIcon$FolderRingAnimator(workspace.mLauncher, null));
        Workspace.getFolderRingAnimator(workspace).mCellX = this.cellX;
        Workspace.getFolderRingAnimator(workspace).mCellY = this.cellY;
        Workspace.getFolderRingAnimator(workspace).setCellLayout(this.layout);
        // The ring gets its cell and layout before it animates to accept state and is shown. Drag
        // outlines are then cleared and drag mode is set to create folder.
        Workspace.getFolderRingAnimator(workspace).animateToAcceptState();
        this.layout.showFolderAccept(Workspace.getFolderRingAnimator(workspace));
        this.layout.clearDragOutlines();
        workspace.setDragMode(Workspace.DRAG_MODE_CREATE_FOLDER);
    }
}
