package unnamed;

import android.view.View;

/** Applies window insets to a view, given its padding before any insets. */
public interface PaddingInsetsListener {
    WindowInsetsHolder onApplyInsetsWithPadding(View view, WindowInsetsHolder insets, PaddingSnapshot initialPadding);
}
