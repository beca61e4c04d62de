/*
 * Alarm callback that replays the folder's onDragOver with the drag object captured at
 * construction, so the drop position is re-evaluated after a page scroll pauses.
 */
package com.mi.launcher;

final class Folder$OnScrollFinishedListener implements OnAlarmListener {

    private final DropTarget$DragObject mDragObject;

    final Folder folder;

    public Folder$OnScrollFinishedListener(Folder folder, DropTarget$DragObject dragObject) {
        this.folder = folder;
        mDragObject = dragObject;
    }

    @Override
    public final void onAlarm() {
        folder.onDragOver(mDragObject);
    }
}
