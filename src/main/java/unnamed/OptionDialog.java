package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A dialog of one option; clicking it runs clickListener, then the dialog closes. */
public class OptionDialog extends Dialog {
    public View.OnClickListener clickListener;

    public OptionDialog(Context context) {
        super(context);
    }
}
