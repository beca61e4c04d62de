package com.mi.launcher;

/**
 * Action 0 clears the paged view's layer. Every other value runs completeRunnable.
 */
final class Folder$7 implements Runnable {
    public final int action;

    final Folder folder;

    public Folder$7(Folder f, int i) {
        action = i;
        folder = f;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                folder.mFolderPagedView.setLayerType(0, null);
                return;
            default:
                folder.completeRunnable();
                return;
        }
    }
}
