package unnamed;

import android.view.View;

/** Refers to a view a posted task acts on. */
public class ViewHolderRef {
    public final View view;

    public ViewHolderRef(View view) {
        this.view = view;
    }
}
