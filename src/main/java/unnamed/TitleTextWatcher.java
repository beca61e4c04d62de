/*
 * Forwards each finished edit of the title field to the title view's listener as a plain string.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.collection.dalnorio.customview.TitleView;

/** Passes each edit of the title field (kind 2) to the title view's listener. */
public final class TitleTextWatcher implements TextWatcher {
    private final TitleView view;
    private final int kind;

    public TitleTextWatcher(TitleView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Other kinds do nothing; the listener is read on every edit, so one set later still
        // receives the next change.
        if (kind == 2 && view.titleListener != null) {
            view.titleListener.onTitleChanged(s.toString());
        }
    }
}
