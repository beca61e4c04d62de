package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that remembers whether it may be cancelled and whether a touch outside cancels it
 * (read once from the theme's windowCloseOnTouchOutside when not set).
 */
public class TouchOutsideDialog extends Dialog {
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;

    public TouchOutsideDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        canceledOnTouchOutsideSet = true;
    }
}
