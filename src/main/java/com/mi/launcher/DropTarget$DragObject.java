package com.mi.launcher;

/**
 * The state of one drag, handed to the drop targets: where the touch is, where inside the dragged
 * view it was grabbed, what is dragged and where it came from.
 */
public class DropTarget$DragObject {
    /** Touch position in drag layer coordinates, less the grab offset. */
    public int x = -1;
    public int y = -1;
    /** Where inside the dragged view the touch grabbed it. */
    public int xOffset = -1;
    public int yOffset = -1;
    /** Set once the drop has happened (or the drag was cancelled). */
    public boolean dragComplete = false;
    /** The floating image that follows the finger. */
    public DragView dragView = null;
    /** The item being dragged, normally an ItemInfo. */
    public Object dragInfo = null;
    /** Where the drag started. */
    public DragSource dragSource = null;
    /** Whether the drag was cancelled rather than dropped. */
    public boolean cancelled = false;
    /** Set by a target that animates the drag view itself and removes it afterwards. */
    public boolean deferDragViewCleanupPostAnimation = true;

    public DropTarget$DragObject() {
    }

    /**
     * The centre of the dragged view in drag layer coordinates (the touch point, less the grab
     * offset, plus half the view). recycle is filled and returned when given.
     */
    public final float[] getVisualCenter(float[] recycle) {
        float[] res = recycle == null ? new float[2] : recycle;
        int left = x - xOffset;
        int top = y - yOffset;
        int halfWidth = dragView != null ? dragView.getWidth() / 2 : 0;
        int halfHeight = dragView != null ? dragView.getHeight() / 2 : 0;
        res[0] = left + halfWidth;
        res[1] = top + halfHeight;
        return res;
    }
}
