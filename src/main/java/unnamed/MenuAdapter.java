package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

/** Lists the navigation menu's items; updateSuspended holds back updates while an item acts. */
public class MenuAdapter {
    public boolean updateSuspended;
    public MenuItemImpl checkedItem;

    /** Makes the checkable item the checked one, unchecking the one before. */
    public void setCheckedItem(MenuItemImpl item) {
        if (checkedItem == item || !item.isCheckable()) {
            return;
        }
        if (checkedItem != null) {
            checkedItem.setChecked(false);
        }
        checkedItem = item;
        item.setChecked(true);
    }
}
