package unnamed;

import android.view.View;
import android.widget.TextView;

/** The parts of a shown dialog that can change: its message (and the view showing it) and its list. */
public final class DialogController {
    public CharSequence message;
    public TextView messageView;
    public View listView;
}
