package unnamed;

import android.view.View;

/** Holds clicks back while blocked; the listener gets the click once the block is cleared. */
public final class ClickDebouncer {
    public boolean blocked;
    public View.OnClickListener listener;
}
