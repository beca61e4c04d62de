/*
 * Runnable that completes a drop of a pending item according to its type. Applications, shortcuts
 * and type 6 go through processShortcutFromDrop with the item's component name. App widgets and
 * custom app widgets go through addAppWidgetFromDrop with the dragged item's span. Any other type
 * is reported to ErrorHelper.fail. Both add paths use the workspace's current target cell.
 */
package com.mi.launcher;

import unnamed.ErrorHelper;

final class Workspace$21 implements Runnable {
    final long container;
    final ItemInfo item;
    final PendingAddItemInfo pendingInfo;
    final long screenId;
    final Workspace workspace;

    public Workspace$21(Workspace workspace, PendingAddItemInfo pendingAddItemInfo, ItemInfo itemInfo, long container, long screenId) {
        this.workspace = workspace;
        this.pendingInfo = pendingAddItemInfo;
        this.item = itemInfo;
        this.container = container;
        this.screenId = screenId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PendingAddItemInfo pendingAddItemInfo = this.pendingInfo;
        int itemType = pendingAddItemInfo.itemType;
        Workspace workspace = this.workspace;
        // Applications and shortcuts skip both inner checks and fall through to the shortcut call
        // at the end.
        if (itemType != LauncherSettings.Favorites.ITEM_TYPE_APPLICATION && itemType != LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT) {
            if (itemType == LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET || itemType == LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET) {
                int[] span = {this.item.spanX, this.item.spanY};
                PendingAddWidgetInfo pendingAddWidgetInfo = (PendingAddWidgetInfo) pendingAddItemInfo;
                workspace.mLauncher.addAppWidgetFromDrop(pendingAddWidgetInfo, this.container, this.screenId, workspace.mTargetCell, span);
                return;
            }
            // Type 6 also falls through to the shortcut path. Every other unknown type returns
            // right after the failure call.
            if (itemType != 6) {
                ErrorHelper.fail(pendingAddItemInfo.itemType, "Unknown item type: ");
                return;
            }
        }
        workspace.mLauncher.processShortcutFromDrop(pendingAddItemInfo.componentName, this.container, this.screenId, workspace.mTargetCell);
    }
}
