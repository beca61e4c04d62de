package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** The reward ad dialog: a click waits in pendingClickListener until the reward is earned. */
public class RewardDialog extends Dialog {
    public View.OnClickListener pendingClickListener;

    public RewardDialog(Context context) {
        super(context);
    }
}
