package unnamed;

import java.util.Collection;

/**
 * A collection of entries, read through a ReadOnlyIterator.
 */
public interface EntryCollection {
    Collection<CollectionEntry> getEntries();
}
