package unnamed;

import android.view.View;

/**
 * Receives a view's insets and returns the insets to apply from then on.
 */
public interface WindowInsetsListener {
    default WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
        return insets;
    }

    // The same call under the other names the implementers give the insets type; a listener
    // that does not handle a form returns the insets unchanged.
    default InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        return insets;
    }

    default WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        return insets;
    }
}
