package com.mi.launcher;

import android.view.View;

/** A click on a colour of the folder's colour picker (Folder$2). */
final class Folder$ColorItemClickListener implements View.OnClickListener {
    private final Folder$2 delegate;

    Folder$ColorItemClickListener(int kind, Folder folder) {
        delegate = new Folder$2(kind, folder);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
