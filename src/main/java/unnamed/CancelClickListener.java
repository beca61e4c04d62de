package unnamed;

import android.content.DialogInterface;

/** The cancel button of a dialog: closes it. The kind tells which dialog it serves. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
