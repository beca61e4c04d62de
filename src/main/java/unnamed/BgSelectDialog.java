package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/** The dialog that {@link BaseDialogBuilder#create()} and {@code show()} hand back. */
public class BgSelectDialog extends AppDialog {
    /** The dialog's message and list, for callers that update them while it shows. */
    public final DialogController controller = new DialogController();

    public BgSelectDialog(Context context, int theme) {
        super(context, theme);
        controller.dialog = this;
        controller.dialogInterface = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.messageView = (TextView) findViewById(android.R.id.message);
    }
}
