/*
 * Wraps platform WindowInsets in a WindowInsetsStateImpl and reads each side of the system window
 * insets through it, in pixels; subclasses reach the raw insets through the public impl field.
 */
package unnamed;

import android.view.WindowInsets;

/** A view's window insets: the system window insets on each side. */
public class WindowInsetsState {
    public final WindowInsetsStateImpl impl;

    public WindowInsetsState(WindowInsets insets) {
        this.impl = new WindowInsetsStateImpl(insets);
    }

    public int getLeft() {
        return impl.getSystemInsets().left;
    }

    public int getTop() {
        return impl.getSystemInsets().top;
    }

    public int getRight() {
        return impl.getSystemInsets().right;
    }

    public int getBottom() {
        return impl.getSystemInsets().bottom;
    }
}
