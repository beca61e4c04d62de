package com.mi.launcher;

import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.mi.kkwidget.clock.ClockSettingActivity;

import unnamed.ErrorHelper;
import unnamed.ItemDiffBase;

final class Workspace$20 implements Runnable {
    final long container;
    final ItemInfo item;
    final PendingAddKKWidgetInfo pendingInfo;
    final long screenId;
    final Workspace workspace;

    public Workspace$20(Workspace workspace, PendingAddKKWidgetInfo pendingAddKKWidgetInfo, ItemInfo itemInfo, long container, long screenId) {
        this.workspace = workspace;
        this.pendingInfo = pendingAddKKWidgetInfo;
        this.item = itemInfo;
        this.container = container;
        this.screenId = screenId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PendingAddKKWidgetInfo pendingAddKKWidgetInfo = this.pendingInfo;
        // Only item type 5 is handled; any other type goes to ErrorHelper.fail with that type.
        if (pendingAddKKWidgetInfo.itemType == 5) {
            int[] iArr = {this.item.spanX, this.item.spanY};
            int i = pendingAddKKWidgetInfo.info.appWidgetId;
            Workspace workspace = this.workspace;
            // For appWidgetId 8091, the pending info is stored on the widgets view and the resume
            // state is set to WORKSPACE, then style selection opens with the next new item id.
            if (i == 8091) {
                Launcher launcher = workspace.mLauncher;
                launcher.mWidgetsView.mPendingAddKKWidgetInfo = pendingAddKKWidgetInfo;
                launcher.mOnResumeState = Launcher$State.WORKSPACE;
                FreeStyleSelectStyleActivity.startSelectStyle(launcher, (int) LauncherAppState.getLauncherProvider().getNextNewItemId(), Utilities.sIconTextureWidth);
                return;
            }
            // 8090 stores the pending info in the same way but opens clock settings with request
            // code 101 and the pending item's id.
            if (i == 8090) {
                Launcher launcher2 = workspace.mLauncher;
                launcher2.mWidgetsView.mPendingAddKKWidgetInfo = pendingAddKKWidgetInfo;
                launcher2.mOnResumeState = Launcher$State.WORKSPACE;
                ItemInfo itemInfo = pendingAddKKWidgetInfo.info;
                int[] iArr2 = ClockSettingActivity.dialIds;
                ItemDiffBase.startClockSetting(launcher2, 101, true, (int) itemInfo.id);
                return;
            }
            // Any other id adds the widget directly at mTargetCell with the dragged item's span.
            Launcher launcher3 = workspace.mLauncher;
            int[] iArr3 = workspace.mTargetCell;
            launcher3.addKKWidgetFromDrop(pendingAddKKWidgetInfo, this.container, this.screenId, iArr3, iArr, null);
            return;
        }
        ErrorHelper.fail(pendingAddKKWidgetInfo.itemType, "Unknown item type: ");
    }
}
