package com.mi.launcher;

import android.view.View;

/**
 * A view that items are dragged out of: the workspace, the dock, a folder or the app drawer.
 */
public interface DragSource {
    /** Whether a fast fling of the dragged item towards the delete target deletes it. */
    boolean supportsFlingToDelete();

    /** Called once a fling to delete has finished animating. */
    void onFlingToDeleteCompleted();

    /**
     * Called when the drag that this source started ends.
     *
     * @param target the drop target the item was dropped on, or null
     * @param isFlingToDelete whether the item was flung to the delete target
     * @param success whether the target accepted the drop
     */
    void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete, boolean success);
}
