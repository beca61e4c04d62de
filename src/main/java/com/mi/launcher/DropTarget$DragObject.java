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
}
