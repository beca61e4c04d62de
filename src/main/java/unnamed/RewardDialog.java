package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** The reward ad dialog: a click waits in pendingClickListener until the reward is earned. */
public class RewardDialog extends Dialog {
    /** Set once a reward dialog was closed without the reward. */
    public static boolean dismissed;

    public View.OnClickListener pendingClickListener;
    /** Told when the user closes the dialog; cleared then. */
    public View.OnClickListener listener;

    public RewardDialog(Context context) {
        super(context);
    }
}
