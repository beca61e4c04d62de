package unnamed;

/** A navigation menu item: whether it can be checked, and whether it is. */
public class MenuItemData {
    public boolean checkable;
    public boolean checked;

    public boolean isCheckable() {
        return checkable;
    }
}
