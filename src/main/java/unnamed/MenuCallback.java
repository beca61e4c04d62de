package unnamed;

/**
 * Hears a MenuPresenter's menu close and submenu opening.
 */
public interface MenuCallback {
}
