/*
 * Callback reporting a TrackedItem being added to or removed from something.
 */
package unnamed;

public interface ItemChangeListener {
    void notifyAdded(TrackedItem addedItem);

    void notifyRemoved(TrackedItem removedItem);
}
