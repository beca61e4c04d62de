package unnamed;

import android.view.View;

/** Applies window insets to a view's padding, from the padding it had at first. */
public interface InsetsApplier {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets, PaddingState initialPadding);
}
