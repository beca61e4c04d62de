package unnamed;

import android.view.WindowInsets;

/** A view's window insets as the app compat delegate and bottom app bar read them. */
public class WindowInsetsHolder extends WindowInsetsState {
    public WindowInsetsHolder(WindowInsets insets) {
        super(insets);
    }

    /** These insets with the system window insets replaced by the given ones. */
    public WindowInsetsHolder inset(int left, int top, int right, int bottom) {
        return new WindowInsetsHolder(impl.insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
