/*
 * Lets a Folder post one of two follow-up steps as a Runnable, chosen by the action code at
 * construction; since the target is always a Folder, no action value can fail a cast.
 */
package com.mi.launcher;

import android.view.View;

/**
 * Action 0 clears the paged view's layer. Every other value runs completeRunnable.
 */
final class Folder$7 implements Runnable {
    public final int action;

    final Folder folder;

    public Folder$7(Folder folder, int action) {
        this.action = action;
        this.folder = folder;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                folder.mFolderPagedView.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            default:
                folder.completeRunnable();
                return;
        }
    }
}
