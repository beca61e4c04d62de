package unnamed;

/** The navigation menu's presenter: the menu, its adapter, and the menu view it updates. */
public abstract class InsetsState {
    public MenuAdapter menuAdapter;
    public Menu menu;

    public abstract void updateMenuView(boolean cleared);

    /** The menu whose items act. */
    public interface Menu {
        boolean performItemAction(android.view.MenuItem item, InsetsState presenter, int flags);
    }
}
