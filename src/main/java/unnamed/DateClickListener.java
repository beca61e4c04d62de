package unnamed;

import android.app.Dialog;
import android.view.View;

/** Kind 5: the cancel button of a dialog; closes it. */
public class DateClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DateClickListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
