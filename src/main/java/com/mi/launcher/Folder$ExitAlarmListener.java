package com.mi.launcher;

/** The folder's exit alarm: ends a drag that left the folder. */
final class Folder$ExitAlarmListener implements OnAlarmListener {
    private final Folder folder;

    Folder$ExitAlarmListener(Folder folder) {
        this.folder = folder;
    }

    @Override
    public void onAlarm() {
        new Folder$13(folder).onAlarm();
    }
}
