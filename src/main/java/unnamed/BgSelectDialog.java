package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The dialog that {@link BaseDialogBuilder#create()} and {@code show()} hand back. */
public class BgSelectDialog extends AlertDialog {
    public BgSelectDialog(Context context, int theme) {
        super(context, theme);
    }
}
