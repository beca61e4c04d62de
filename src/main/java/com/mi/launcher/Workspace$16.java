/*
 * Runnable that asks the launcher's drag layer to add a resize frame around the stored widget host
 * view, within the stored cell layout.
 */
package com.mi.launcher;

final class Workspace$16 implements Runnable {
    final LauncherAppWidgetHostView hostView;
    final CellLayout cellLayout;
    final Workspace workspace;

    public Workspace$16(Workspace workspace, ItemInfo itemInfo, LauncherAppWidgetHostView launcherAppWidgetHostView, CellLayout cellLayout) {
        this.workspace = workspace;
        this.hostView = launcherAppWidgetHostView;
        this.cellLayout = cellLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.workspace.mLauncher.getDragLayer().addResizeFrame(this.hostView, this.cellLayout);
    }
}
