/*
 * Quick-action clicks expand the anchor folder, passing 0 for action 113 and 1 for action 114;
 * other action ids do nothing. A completed ripple calls onSearchRequested.
 */
package com.mi.launcher;

import android.view.View;

import com.example.search.view.RippleView;
import com.mi.launcher.widget.QuickAction;

import unnamed.OnRippleCompleteListener;

/**
 * The type owner must have depends on the callback. onActionClick needs a WorkspaceActionListener, and
 * onComplete needs a Launcher.
 */
final class Launcher$57 implements OnRippleCompleteListener, QuickAction.onActionListener {
    final Object owner;

    public Launcher$57(Object nothing) {
        owner = nothing;
    }

    @Override
    public void onActionClick(View caller, int which, Object extra) {
        // The anchor view is cast to FolderIcon only inside the matching cases, so other action
        // ids accept any view.
        View view = ((WorkspaceActionListener) owner).anchorView;

        switch (which) {
            case 113: {
                ((FolderIcon) view).expandFolder(0);
                break;
            }
            case 114: {
                ((FolderIcon) view).expandFolder(1);
                break;
            }
        }
    }


    @Override
    public void onComplete(final RippleView mView) {
        ((Launcher) owner).onSearchRequested();
    }
}
