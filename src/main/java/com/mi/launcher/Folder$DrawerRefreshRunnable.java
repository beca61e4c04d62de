package com.mi.launcher;

/** Runs after an app is dragged out of a drawer folder (Folder$12). */
final class Folder$DrawerRefreshRunnable implements Runnable {
    private final Runnable delegate;

    Folder$DrawerRefreshRunnable(Launcher launcher, int kind) {
        delegate = new Folder$12(launcher, kind);
    }

    @Override
    public void run() {
        delegate.run();
    }
}
