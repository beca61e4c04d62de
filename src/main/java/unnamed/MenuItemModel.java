package unnamed;

/** One item of a menu; a submenu item opens subMenu. */
public class MenuItemModel {
    public final int id;
    public CharSequence title;
    public MenuModel subMenu;

    public MenuItemModel(int id, CharSequence title) {
        this.id = id;
        this.title = title;
    }

    public boolean hasSubMenu() {
        return subMenu != null;
    }
}
