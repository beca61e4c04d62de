/*
 * Runnable that finishes dropping a pending KK widget onto the workspace. Only custom app widgets
 * are handled, and the branch depends on the widget id. For the two fixed ids, it stores the
 * pending info on the widgets view and sets the launcher to resume into workspace state. It then
 * opens either a style picker or a clock setting screen. Any other id is added at once through
 * addKKWidgetFromDrop, at the workspace's current target cell.
 */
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

    public Workspace$20(Workspace workspace, PendingAddKKWidgetInfo pendingInfo, ItemInfo item, long container, long screenId) {
        this.workspace = workspace;
        this.pendingInfo = pendingInfo;
        this.item = item;
        this.container = container;
        this.screenId = screenId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PendingAddKKWidgetInfo pendingInfo = this.pendingInfo;
        // Only custom app widgets are handled; any other type goes to ErrorHelper.fail with that type.
        if (pendingInfo.itemType == LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET) {
            // The span comes from the dragged item, not the pending info; a 2x1 item gives {2, 1}.
            int[] span = {this.item.spanX, this.item.spanY};
            int appWidgetId = pendingInfo.info.appWidgetId;
            Workspace workspace = this.workspace;
            if (appWidgetId == 8091) {
                Launcher launcher = workspace.mLauncher;
                launcher.mWidgetsView.mPendingAddKKWidgetInfo = pendingInfo;
                launcher.mOnResumeState = Launcher$State.WORKSPACE;
                // Passes the provider's next new item id, cast to int, along with the icon texture
                // width.
                FreeStyleSelectStyleActivity.startSelectStyle(launcher, (int) LauncherAppState.getLauncherProvider().getNextNewItemId(), Utilities.sIconTextureWidth);
                return;
            }
            if (appWidgetId == 8090) {
                Launcher launcher = workspace.mLauncher;
                launcher.mWidgetsView.mPendingAddKKWidgetInfo = pendingInfo;
                launcher.mOnResumeState = Launcher$State.WORKSPACE;
                ItemInfo itemInfo = pendingInfo.info;
                int[] iArr2 = ClockSettingActivity.dialIds;
                // Passes request code 101, the flag true and the pending widget's item id, cast to
                // int.
                ItemDiffBase.startClockSetting(launcher, 101, true, (int) itemInfo.id);
                return;
            }
            Launcher launcher = workspace.mLauncher;
            // Passes a null last argument along with the container, screen id, target cell and
            // span.
            launcher.addKKWidgetFromDrop(pendingInfo, this.container, this.screenId, workspace.mTargetCell, span, null);
            return;
        }
        ErrorHelper.fail(pendingInfo.itemType, "Unknown item type: ");
    }
}
