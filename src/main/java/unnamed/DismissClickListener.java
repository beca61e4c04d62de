package unnamed;

import android.content.DialogInterface;

/**
 * Every button only dismisses the dialog; which is ignored.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener() {
    }

    /** The kind of the dialog that made it; every kind only dismisses. */
    public DismissClickListener(int kind) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
