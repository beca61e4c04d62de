package unnamed;

import android.view.WindowInsets;

/** A view's window insets as the app compat delegate and bottom app bar read them. */
public class WindowInsetsHolder extends WindowInsetsState {
    public WindowInsetsHolder(WindowInsets insets) {
        super(insets);
    }
}
