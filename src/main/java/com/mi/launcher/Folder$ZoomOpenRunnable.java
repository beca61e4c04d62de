package com.mi.launcher;

/** Drops the folder's hardware layer after the zoom open (Folder$6). */
final class Folder$ZoomOpenRunnable implements Runnable {
    private final Runnable delegate;

    Folder$ZoomOpenRunnable(int action, Folder folder) {
        delegate = new Folder$6(action, folder);
    }

    @Override
    public void run() {
        delegate.run();
    }
}
