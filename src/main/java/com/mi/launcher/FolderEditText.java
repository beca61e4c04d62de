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
    public final boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        // Back is caught before the IME consumes it, so it ends name editing, and the event still
        // passes to super. setFolder must be called before then.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            mFolder.doneEditingFolderName();
        }
        return super.onKeyPreIme(keyCode, keyEvent);
    }

    public void setFolder(Folder folder) {
        mFolder = folder;
    }

    public FolderEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
