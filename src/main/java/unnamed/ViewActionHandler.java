package unnamed;

import android.view.View;

/** Asked to move a pager one page back; true when the event was handled. */
public interface ViewActionHandler {
    boolean onPreviousPage(View view);
}
