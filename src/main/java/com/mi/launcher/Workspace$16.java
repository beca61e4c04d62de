package com.mi.launcher;

final class Workspace$16 implements Runnable {
    final LauncherAppWidgetHostView val$hostView;
    final CellLayout val$cellLayout;
    final Workspace this$0;

    public Workspace$16(Workspace workspace, ItemInfo itemInfo, LauncherAppWidgetHostView launcherAppWidgetHostView, CellLayout cellLayout) {
        this.this$0 = workspace;
        this.val$hostView = launcherAppWidgetHostView;
        this.val$cellLayout = cellLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Attaches a resize frame for this widget host view on the given cell layout, through the
        // launcher's drag layer.
        this.this$0.mLauncher.getDragLayer().addResizeFrame(this.val$hostView, this.val$cellLayout);
    }
}
