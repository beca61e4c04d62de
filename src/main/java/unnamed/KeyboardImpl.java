/*
 * Each call looks the input method manager up afresh from the view's context and does nothing when
 * none is returned.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows or hides the soft keyboard for a view through the input method manager. */
public class KeyboardImpl {
    public final View view;

    public KeyboardImpl(View view) {
        this.view = view;
    }

    public void show() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view takes focus first because the input method manager shows the keyboard for
            // the focused view.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    public void hide() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
