/*
 * Runs as a posted task that asks the input method service to show the soft keyboard for one view,
 * using the flags given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows the soft keyboard for a view (flags as InputMethodManager.showSoftInput takes them). */
public final class FocusKeyboardRunnable implements Runnable {
    public final View view;
    public final int flags;

    public FocusKeyboardRunnable(View view, int flags) {
        this.view = view;
        this.flags = flags;
    }

    @Override
    public void run() {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service lookup returns null, nothing is shown.
        if (manager != null) {
            manager.showSoftInput(view, flags);
        }
    }
}
