package com.mi.launcher;

import android.graphics.PointF;
import android.graphics.Rect;

/**
 * A view that dragged items can be dropped on. The drag controller asks each registered target in
 * turn whether the touch point lies inside it ({@link #getHitRectRelativeToDragLayer}) and then
 * calls enter, over, exit and drop on it.
 */
public interface DropTarget {
    /** Whether this target takes drops at all right now. */
    boolean isDropEnabled();

    /** Takes the dragged item; called only after {@link #acceptDrop} said yes. */
    void onDrop(DropTarget$DragObject d);

    void onDragEnter(DropTarget$DragObject d);

    void onDragOver(DropTarget$DragObject d);

    void onDragExit(DropTarget$DragObject d);

    /** The item was flung towards this target with the given velocity. */
    void onFlingToDelete(DropTarget$DragObject d, PointF vec);

    /** Whether the item may be dropped here at its current position. */
    boolean acceptDrop(DropTarget$DragObject d);

    /** This target's bounds in the drag layer's coordinates. */
    void getHitRectRelativeToDragLayer(Rect outRect);
}
