package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/** The platform side of WindowInsetsState: the system insets, and the insets left once they are consumed. */
public class WindowInsetsStateImpl {
    public final WindowInsets insets;

    public WindowInsetsStateImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public Insets getSystemInsets() {
        return insets.getSystemWindowInsets();
    }

    public WindowInsetsState consumeSystemInsets() {
        return new WindowInsetsState(insets.consumeSystemWindowInsets());
    }
}
