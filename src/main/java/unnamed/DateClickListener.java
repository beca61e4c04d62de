package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Kind 5: the cancel button of a dialog; closes it. Kind 10: the date of the sidebar clock;
 * opens the calendar app.
 */
public class DateClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    private final android.content.Context context;

    public DateClickListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
        this.context = null;
    }

    public DateClickListener(int kind, android.content.Context context) {
        this.kind = kind;
        this.dialog = null;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        if (kind == 10 && context != null) {
            android.content.Intent intent = android.content.Intent.makeMainSelectorActivity(
                    android.content.Intent.ACTION_MAIN, android.content.Intent.CATEGORY_APP_CALENDAR);
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                android.util.Log.w("DateClickListener", "no calendar app", e);
            }
        }
    }
}
