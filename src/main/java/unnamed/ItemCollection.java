/*
 * Holds a reorderable list's entries in insertion order; get returns each untyped, so callers cast
 * back to ItemEntry.
 */
package unnamed;

import java.util.ArrayList;

/** The entries (ItemEntry) of a reorderable list. */
public class ItemCollection {
    private final ArrayList entries = new ArrayList();

    public int size() {
        return entries.size();
    }

    public Object get(int index) {
        return entries.get(index);
    }

    public void add(ItemEntry entry) {
        entries.add(entry);
    }
}
