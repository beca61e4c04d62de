package com.mi.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class FolderEditText extends EditText {

    private Folder mFolder;

    public FolderEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onKeyPreIme(int i2, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. It is caught before the IME consumes it, so back ends name
        // editing, and the event still passes to super. setFolder must be called before then.
        if (keyEvent.getKeyCode() == 4) {
            mFolder.doneEditingFolderName();
        }
        return super.onKeyPreIme(i2, keyEvent);
    }

    public void setFolder(Folder folder) {
        mFolder = folder;
    }

    public FolderEditText(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
    }
}
