package com.mi.launcher;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/**
 * When the reorder alarm fires mid-drag, reserves space at the drag location and redraws the drop
 * outline with the span actually granted.
 */
final class Workspace$ReorderAlarmListener implements OnAlarmListener {
    final View child;
    final DragView dragView;
    final int minSpanX;
    final int minSpanY;
    final int spanX;
    final int spanY;
    final Workspace this$0;

    public Workspace$ReorderAlarmListener(Workspace workspace, int minSpanX, int minSpanY, int spanX, int spanY, DragView dragView, View child) {
        this.this$0 = workspace;
        this.minSpanX = minSpanX;
        this.minSpanY = minSpanY;
        this.spanX = spanX;
        this.spanY = spanY;
        this.child = child;
        this.dragView = dragView;
    }

    @Override // com.mi.launcher.OnAlarmListener
    public final void onAlarm() {
        // Filled by createArea with the span it actually grants, which can differ from
        // spanX/spanY.
        int[] iArr = new int[2];
        Workspace workspace = this.this$0;
        int i = (int) Workspace.getDragLocation(workspace)[0];
        int i2 = (int) Workspace.getDragLocation(workspace)[1];
        CellLayout dragTargetLayout = Workspace.getDragTargetLayout(workspace);
        int i3 = this.minSpanX;
        int i4 = this.minSpanY;
        int[] iArr2 = workspace.mTargetCell;
        // Snaps first to the nearest area that fits the minimum span; the result seeds createArea
        // below and is mirrored into the target cell fields.
        workspace.mTargetCell = dragTargetLayout.findNearestArea(i, i2, i3, i4, null, false, iArr2);
        Workspace.setTargetCellX(workspace, workspace.mTargetCell[0]);
        Workspace.setTargetCellY(workspace, workspace.mTargetCell[1]);
        CellLayout dragTargetLayout2 = Workspace.getDragTargetLayout(workspace);
        int i5 = (int) Workspace.getDragLocation(workspace)[0];
        int i6 = (int) Workspace.getDragLocation(workspace)[1];
        int i7 = this.minSpanX;
        int i8 = this.minSpanY;
        int i9 = this.spanX;
        int i10 = this.spanY;
        View view = this.child;
        int[] iArr3 = workspace.mTargetCell;
        workspace.mTargetCell = dragTargetLayout2.createArea(i5, i6, i7, i8, i9, i10, view, iArr3, iArr, 0);
        // A negative cell means no area could be made, so the temporary reorder state is reverted.
        // Otherwise drag mode becomes 3.
        if (workspace.mTargetCell[0] < 0 || workspace.mTargetCell[1] < 0) {
            Workspace.getDragTargetLayout(workspace).revertTempState();
        } else {
            workspace.setDragMode(3);
        }
        boolean z = false;
        // Set when the granted span differs from the requested one, e.g. 4x2 requested but 3x2
        // granted.
        if (iArr[0] != this.spanX || iArr[1] != this.spanY) {
            z = true;
        }
        CellLayout dragTargetLayout3 = Workspace.getDragTargetLayout(workspace);
        View view2 = this.child;
        Bitmap dragOutlineBitmap = Workspace.getDragOutlineBitmap(workspace);
        float f = Workspace.getDragLocation(workspace)[0];
        float f2 = Workspace.getDragLocation(workspace)[1];
        int[] iArr4 = workspace.mTargetCell;
        int i11 = iArr4[0];
        int i12 = iArr4[1];
        int i13 = iArr[0];
        int i14 = iArr[1];
        DragView dragView = this.dragView;
        Point dragVisualizeOffset = dragView.getDragVisualizeOffset();
        Rect dragRegion = dragView.getDragRegion();
        // The outline is drawn with the granted span, not the requested one.
        dragTargetLayout3.visualizeDropLocation(view2, dragOutlineBitmap, i11, i12, i13, i14, z, dragVisualizeOffset, dragRegion);
    }
}
