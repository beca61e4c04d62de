package unnamed;

/** Lists the navigation menu's items; updateSuspended holds back updates while an item acts. */
public class MenuAdapter {
    public boolean updateSuspended;
    public MenuItemData checkedItem;

    public void setCheckedItem(MenuItemData item) {
        if (checkedItem == item || !item.isCheckable()) {
            return;
        }
        if (checkedItem != null) {
            checkedItem.checked = false;
        }
        checkedItem = item;
        item.checked = true;
    }
}
