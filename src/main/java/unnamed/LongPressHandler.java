package unnamed;

import android.view.View;

/** Performs a view's long click after the timeout, once per press. */
public class LongPressHandler {
    public final View view;
    public boolean performed;

    public LongPressHandler(View view) {
        this.view = view;
    }
}
