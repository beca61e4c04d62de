package unnamed;

/** An item of a menu bar: checked state, and an action view that can be collapsed. */
public class MenuItemEntry {
    public boolean checked;
    public boolean actionViewExpanded;

    public MenuItemEntry setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public boolean collapseActionView() {
        boolean wasExpanded = actionViewExpanded;
        actionViewExpanded = false;
        return wasExpanded;
    }
}
