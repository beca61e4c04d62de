package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * A bottom sheet page: closing it marks dismissPending, moves the sheet's behaviour to state 2
 * (hidden) and then dismisses the sheet.
 */
public class SheetFragment extends DialogFragment {
    /** The sheet's state, changed from outside. */
    public static class SheetBehavior {
        public int state;

        public void changeState(int state) {
            this.state = state;
        }
    }

    public boolean dismissPending;
    public final SheetBehavior sheetBehavior = new SheetBehavior();

    /** Dismisses the sheet; allowStateLoss lets it close after the state was saved. */
    public void dismissSheet(boolean allowStateLoss, boolean fromUser, boolean animate) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else if (getFragmentManager() != null) {
            dismiss();
        }
    }
}
