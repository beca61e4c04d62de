package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/** A panel of actions that can be expanded (all actions shown) or collapsed. */
public class ActionPanel extends LinearLayout {
    public boolean expanded;

    public ActionPanel(Context context) {
        super(context);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        }
    }
}
