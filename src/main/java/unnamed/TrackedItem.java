package unnamed;

/**
 * An item an ItemChangeListener hears added or removed.
 */
public class TrackedItem {
}
