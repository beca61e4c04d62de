package unnamed;

import android.view.View;

/** Passes clicks on to the listener set on it. */
public class ClickForwarder {
    public View.OnClickListener clickListener;
}
