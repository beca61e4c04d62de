package unnamed;

import android.content.DialogInterface;

/**
 * Every button only dismisses the dialog; which is ignored.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
