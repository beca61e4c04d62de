package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/** A bar of menu items: its menu performs an item's action through the presenter. */
public class MenuBarView extends LinearLayout {
    public Menu menu;
    public Object presenter;

    public MenuBarView(Context context) {
        super(context);
    }

    /** The menu of the bar. */
    public interface Menu {
        boolean performItemAction(MenuItemEntry item, Object presenter, int flags);
    }
}
