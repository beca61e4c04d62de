package com.mi.launcher;

/** Runs when the folder's open or close animation completes (Folder$7). */
final class Folder$CompletionRunnable implements Runnable {
    private final Runnable delegate;

    Folder$CompletionRunnable(Folder folder, int action) {
        delegate = new Folder$7(folder, action);
    }

    @Override
    public void run() {
        delegate.run();
    }
}
