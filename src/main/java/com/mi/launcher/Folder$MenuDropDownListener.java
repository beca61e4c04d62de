package com.mi.launcher;

import com.mi.launcher.widget.SimpleDropDownAdapter$DropDownItem;
import com.mi.launcher.widget.SimpleSpinner$OnDropDownListener;

/** A pick in the folder's action menu (add apps, sort, make folder), handled by Folder$4. */
final class Folder$MenuDropDownListener implements SimpleSpinner$OnDropDownListener {
    private final Folder$4 delegate;

    Folder$MenuDropDownListener(Folder folder) {
        delegate = new Folder$4(folder);
    }

    @Override
    public void onDropDownItemClick(SimpleDropDownAdapter$DropDownItem item) {
        delegate.onDropDownItemClick(item);
    }
}
