package unnamed;

/**
 * A submenu a MenuPresenter is told was selected.
 */
public class SubMenuModel {
}
