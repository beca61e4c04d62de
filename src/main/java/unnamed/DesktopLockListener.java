package unnamed;

import android.content.DialogInterface;

/**
 * Clears the shown-flag of the desktop lock dialog (a one-element array the caller shares) when
 * the dialog closes, so it can be shown again.
 */
public final class DesktopLockListener implements DialogInterface.OnDismissListener {
    public final int kind;
    private final boolean[] mShowing;

    public DesktopLockListener(int kind, boolean[] showing) {
        this.kind = kind;
        this.mShowing = showing;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mShowing != null && mShowing.length > 0) {
            mShowing[0] = false;
        }
    }
}
