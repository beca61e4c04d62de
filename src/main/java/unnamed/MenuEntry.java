package unnamed;

/**
 * An item of a menu that a MenuPresenter expands or collapses.
 */
public class MenuEntry {
}
