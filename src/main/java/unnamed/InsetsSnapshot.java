package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Window insets as a view received them; impl answers the insets of a set of types. */
public final class InsetsSnapshot {
    public final Impl impl;

    public static final class Impl {
        public final WindowInsetsCompat insets;

        public Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        /** The insets of the given WindowInsetsCompat.Type mask (7: status, navigation and caption bars). */
        public EdgeInsets getInsets(int typeMask) {
            Insets i = insets.getInsets(typeMask);
            return new EdgeInsets(i.left, i.top, i.right, i.bottom);
        }
    }

    public InsetsSnapshot(WindowInsetsCompat insets) {
        this.impl = new Impl(insets);
    }
}
