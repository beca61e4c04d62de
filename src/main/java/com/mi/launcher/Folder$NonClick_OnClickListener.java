package com.mi.launcher;

import android.view.View;

/**
 * Set on the blank slots of a folder opened in place (FolderExpandLayout): a click on one does
 * nothing, and neither does a listener left from the app the recycled slot showed before.
 */
public final class Folder$NonClick_OnClickListener implements View.OnClickListener {

    public Folder$NonClick_OnClickListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
