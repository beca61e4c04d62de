/*
 * Alarm listener that runs one reorder step during a drag. When it fires, it reads the workspace's
 * drag location and finds the nearest area that fits the minimum span. It then asks the drag
 * target layout to create an area between the minimum and full spans. Depending on the result, it
 * reverts the temporary state or switches to reorder mode. Finally, it shows the drop outline at
 * the resulting target cell, using the span that createArea granted.
 */
package com.mi.launcher;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

final class Workspace$ReorderAlarmListener implements OnAlarmListener {
    final View child;
    final DragView dragView;
    final int minSpanX;
    final int minSpanY;
    final int spanX;
    final int spanY;
    final Workspace workspace;

    public Workspace$ReorderAlarmListener(Workspace workspace, int minSpanX, int minSpanY, int spanX, int spanY, DragView dragView, View child) {
        this.workspace = workspace;
        this.minSpanX = minSpanX;
        this.minSpanY = minSpanY;
        this.spanX = spanX;
        this.spanY = spanY;
        this.child = child;
        this.dragView = dragView;
    }

    @Override // com.mi.launcher.OnAlarmListener
    public final void onAlarm() {
        // createArea fills this array with the span it actually granted.
        int[] resultSpan = new int[2];
        Workspace workspace = this.workspace;
        // Both drag coordinates are truncated to ints before the area searches.
        int dragX = (int) Workspace.getDragLocation(workspace)[0];
        int dragY = (int) Workspace.getDragLocation(workspace)[1];
        CellLayout dragTargetLayout = Workspace.getDragTargetLayout(workspace);
        // Snaps first to the nearest area that fits the minimum span; the result seeds createArea
        // below and is mirrored into the last reorder cell fields.
        workspace.mTargetCell = dragTargetLayout.findNearestArea(dragX, dragY, this.minSpanX, this.minSpanY, null, false, workspace.mTargetCell);
        Workspace.setLastReorderX(workspace, workspace.mTargetCell[0]);
        Workspace.setLastReorderY(workspace, workspace.mTargetCell[1]);
        workspace.mTargetCell = Workspace.getDragTargetLayout(workspace).createArea(dragX, dragY, this.minSpanX, this.minSpanY, this.spanX, this.spanY, this.child, workspace.mTargetCell, resultSpan, 0);
        // A negative cell means no area could be made, so the temporary reorder state is reverted.
        // Otherwise drag mode becomes reorder.
        if (workspace.mTargetCell[0] < 0 || workspace.mTargetCell[1] < 0) {
            Workspace.getDragTargetLayout(workspace).revertTempState();
        } else {
            workspace.setDragMode(Workspace.DRAG_MODE_REORDER);
        }
        // Resize is flagged when the granted span differs from the requested one; a 2x2 request
        // granted as 2x1 sets it.
        boolean resize = false;
        if (resultSpan[0] != this.spanX || resultSpan[1] != this.spanY) {
            resize = true;
        }
        Bitmap dragOutlineBitmap = Workspace.getDragOutlineBitmap(workspace);
        int[] targetCell = workspace.mTargetCell;
        DragView dragView = this.dragView;
        Point dragVisualizeOffset = dragView.getDragVisualizeOffset();
        Rect dragRegion = dragView.getDragRegion();
        // The outline bitmap is placed using the drag view's visualize offset and drag region,
        // with the resize flag passed along.
        Workspace.getDragTargetLayout(workspace).visualizeDropLocation(this.child, dragOutlineBitmap, targetCell[0], targetCell[1], resultSpan[0], resultSpan[1], resize, dragVisualizeOffset, dragRegion);
    }
}
