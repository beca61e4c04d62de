/*
 * Fires when the scroll-hint alarm expires during a drag over a paged folder and turns a pending
 * hint into a real page scroll, then re-evaluates the drag.
 */
package com.mi.launcher;

final class Folder$OnScrollHintListener implements OnAlarmListener {

    private final DropTarget$DragObject mDragObject;

    final Folder folder;

    public Folder$OnScrollHintListener(Folder folder, DropTarget$DragObject dragObject) {
        this.folder = folder;
        mDragObject = dragObject;
    }

    @Override
    public final void onAlarm() {
        Alarm mScrollPauseAlarm = folder.mScrollPauseAlarm;
        // Direction 0 scrolls left, 1 scrolls right, and any other value does nothing; after a
        // scroll the hint and direction are reset and the pause alarm replays onDragOver after 900
        // ms.
        if (Folder.getCurrentScrollDir(folder) == 0) {
            folder.mFolderPagedView.scrollLeft();
            folder.mScrollHintDir = -1;
            Folder.resetScrollDir(folder);
            mScrollPauseAlarm.setOnAlarmListener(new Folder$OnScrollFinishedListener(folder, mDragObject));
            mScrollPauseAlarm.setAlarm(900L);
        } else if (Folder.getCurrentScrollDir(folder) == 1) {
            folder.mFolderPagedView.scrollRight();
            folder.mScrollHintDir = -1;
            Folder.resetScrollDir(folder);
            mScrollPauseAlarm.setOnAlarmListener(new Folder$OnScrollFinishedListener(folder, mDragObject));
            mScrollPauseAlarm.setAlarm(900L);
        }
    }
}
