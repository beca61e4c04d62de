package unnamed;

import android.content.Context;

/** The dialog that {@link BaseDialogBuilder#create()} and {@code show()} hand back. */
public class BgSelectDialog extends AppDialog {
    public BgSelectDialog(Context context, int theme) {
        super(context, theme);
    }
}
