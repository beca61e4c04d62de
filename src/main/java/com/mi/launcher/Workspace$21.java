package com.mi.launcher;

import unnamed.ErrorHelper;

final class Workspace$21 implements Runnable {
    final long val$container;
    final ItemInfo val$item;
    final PendingAddItemInfo val$pendingInfo;
    final long val$screenId;
    final Workspace this$0;

    public Workspace$21(Workspace workspace, PendingAddItemInfo pendingAddItemInfo, ItemInfo itemInfo, long container, long screenId) {
        this.this$0 = workspace;
        this.val$pendingInfo = pendingAddItemInfo;
        this.val$item = itemInfo;
        this.val$container = container;
        this.val$screenId = screenId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PendingAddItemInfo pendingAddItemInfo = this.val$pendingInfo;
        int itemType = pendingAddItemInfo.itemType;
        Workspace workspace = this.this$0;
        // Types 0, 1 and 6 all end up at processShortcutFromDrop. Types 4 and 5 add an app widget
        // at mTargetCell with the item's span. Any other type fails.
        if (itemType != LauncherSettings.Favorites.ITEM_TYPE_APPLICATION && itemType != LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT) {
            if (itemType == LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET || itemType == LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET) {
                int[] span = {this.val$item.spanX, this.val$item.spanY};
                // This cast requires types 4 and 5 to arrive as PendingAddWidgetInfo; anything
                // else throws ClassCastException.
                PendingAddWidgetInfo pendingAddWidgetInfo = (PendingAddWidgetInfo) pendingAddItemInfo;
                workspace.mLauncher.addAppWidgetFromDrop(pendingAddWidgetInfo, this.val$container, this.val$screenId, workspace.mTargetCell, span);
                return;
            }
            if (itemType != 6) {
                ErrorHelper.fail(pendingAddItemInfo.itemType, "Unknown item type: ");
                return;
            }
        }
        workspace.mLauncher.processShortcutFromDrop(pendingAddItemInfo.componentName, this.val$container, this.val$screenId, workspace.mTargetCell);
    }
}
