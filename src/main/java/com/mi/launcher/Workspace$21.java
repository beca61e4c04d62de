package com.mi.launcher;

import android.content.ComponentName;

import unnamed.ErrorHelper;

final class Workspace$21 implements Runnable {
    final long val$container;
    final ItemInfo val$item;
    final PendingAddItemInfo val$pendingInfo;
    final long val$screenId;
    final Workspace this$0;

    public Workspace$21(Workspace workspace, PendingAddItemInfo pendingAddItemInfo, ItemInfo itemInfo, long j, long j2) {
        this.this$0 = workspace;
        this.val$pendingInfo = pendingAddItemInfo;
        this.val$item = itemInfo;
        this.val$container = j;
        this.val$screenId = j2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PendingAddItemInfo pendingAddItemInfo = this.val$pendingInfo;
        int i = pendingAddItemInfo.itemType;
        Workspace workspace = this.this$0;
        // Types 0, 1 and 6 all end up at processShortcutFromDrop. Types 4 and 5 add an app widget
        // at mTargetCell with the item's span. Any other type fails.
        if (i != 0 && i != 1) {
            if (i == 4 || i == 5) {
                int[] iArr = {this.val$item.spanX, this.val$item.spanY};
                Launcher launcher = workspace.mLauncher;
                // This cast requires types 4 and 5 to arrive as PendingAddWidgetInfo; anything
                // else throws ClassCastException.
                PendingAddWidgetInfo pendingAddWidgetInfo = (PendingAddWidgetInfo) pendingAddItemInfo;
                long j = this.val$container;
                long j2 = this.val$screenId;
                int[] iArr2 = workspace.mTargetCell;
                launcher.addAppWidgetFromDrop(pendingAddWidgetInfo, j, j2, iArr2, iArr);
                return;
            }
            if (i != 6) {
                ErrorHelper.fail(pendingAddItemInfo.itemType, "Unknown item type: ");
                return;
            }
        }
        Launcher launcher2 = workspace.mLauncher;
        ComponentName componentName = pendingAddItemInfo.componentName;
        long j3 = this.val$container;
        long j4 = this.val$screenId;
        int[] iArr3 = workspace.mTargetCell;
        launcher2.processShortcutFromDrop(componentName, j3, j4, iArr3);
    }
}
