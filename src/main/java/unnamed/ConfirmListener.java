package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.mi.launcher.EditItemInfo;

/** The OK button of the icon edit dialog (kind 0): saves the new label and icon. */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    private final int kind;
    private final EditItemInfo editor;
    private final EditText label;

    public ConfirmListener(int kind, EditItemInfo editor, EditText label) {
        this.kind = kind;
        this.editor = editor;
        this.label = label;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            EditItemInfo.applyChanges(editor, label);
        }
    }
}
