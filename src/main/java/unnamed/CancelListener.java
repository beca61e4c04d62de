package unnamed;

import android.content.DialogInterface;

import com.mi.launcher.EditItemInfo;

/** The cancel button of the icon edit dialog (kind 0): drops the edits and closes the editor. */
public final class CancelListener implements DialogInterface.OnClickListener {
    private final int kind;
    private final EditItemInfo editor;

    public CancelListener(int kind, EditItemInfo editor) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            EditItemInfo.resetEditor(editor);
        }
        dialog.dismiss();
    }
}
