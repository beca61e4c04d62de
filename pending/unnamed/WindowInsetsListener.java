package unnamed;

import android.view.View;

/**
 * Receives a view's insets and returns the insets to apply from then on.
 */
public interface WindowInsetsListener {
    WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets);
}
