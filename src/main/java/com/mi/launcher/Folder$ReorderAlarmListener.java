package com.mi.launcher;

/** The folder's reorder alarm: moves the items between the empty cell and the drag target. */
final class Folder$ReorderAlarmListener implements OnAlarmListener {
    private final Folder folder;

    Folder$ReorderAlarmListener(Folder folder) {
        this.folder = folder;
    }

    @Override
    public void onAlarm() {
        new Folder$11(folder).onAlarm();
    }
}
