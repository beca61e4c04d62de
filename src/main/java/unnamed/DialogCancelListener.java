package unnamed;

import android.content.DialogInterface;

/** Closes the dialog its button belongs to (the kind tells which dialog, for the log). */
public class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
