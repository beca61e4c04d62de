package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A panel with content that can be refreshed: its refresh button and icon, the content and the
 * view shown when there is nothing to show. refresh reloads the content.
 */
public abstract class PanelHolder {
    public final Context context;
    public View refreshView;
    public View refreshIcon;
    public View contentView;
    public View emptyView;

    public PanelHolder(Context context) {
        this.context = context;
    }

    public abstract void refresh();
}
