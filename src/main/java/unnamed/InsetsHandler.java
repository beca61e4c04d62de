package unnamed;

import android.view.View;

/** Applies window insets to a view, given a copy of the view's initial padding. */
public interface InsetsHandler {
    InsetsSnapshot onApply(View view, InsetsSnapshot insets, InsetsPadding initialPadding);
}
