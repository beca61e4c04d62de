package unnamed;

import android.graphics.Insets;

/** Inset values. */
public final class InsetValues {
    /** No inset on any side. */
    public static final Insets NONE = Insets.NONE;

    private InsetValues() {
    }
}
