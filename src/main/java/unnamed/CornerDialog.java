package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The dialog of the rounded-corner screen where the corners to round are picked. */
public final class CornerDialog extends Dialog {
    public CornerDialog(Context context) {
        super(context);
    }
}
