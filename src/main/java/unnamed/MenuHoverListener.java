package unnamed;

import android.view.MenuItem;

/** Told when the pointer enters or leaves an item of a cascading menu. */
public interface MenuHoverListener {
    void onItemHoverExit(MenuModel menu, MenuItem item);

    void onItemHoverEnter(MenuModel menu, MenuItemModel item);
}
