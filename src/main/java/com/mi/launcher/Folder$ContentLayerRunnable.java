package com.mi.launcher;

/** Drops the hardware layer of the folder content after the reveal (Folder$8). */
final class Folder$ContentLayerRunnable implements Runnable {
    private final Runnable delegate;

    Folder$ContentLayerRunnable(int action, Folder folder) {
        delegate = new Folder$8(action, folder);
    }

    @Override
    public void run() {
        delegate.run();
    }
}
