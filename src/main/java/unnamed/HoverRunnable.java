package unnamed;

/**
 * Runs after the pointer rested on a menu item: closes the submenu that was open next to the
 * item's menu (when it is another one) and opens the item's own submenu.
 */
public class HoverRunnable implements Runnable {
    public final ComponentHolder host;
    public final PopupEntry nextEntry;
    public final MenuItemModel item;
    public final MenuModel menu;

    public HoverRunnable(ComponentHolder host, PopupEntry nextEntry, MenuItemModel item, MenuModel menu) {
        this.host = host;
        this.nextEntry = nextEntry;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (nextEntry != null && nextEntry.menu != item.subMenu) {
            nextEntry.menu.close(false);
        }
    }
}
