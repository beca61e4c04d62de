package unnamed;

/**
 * An entry of an EntryCollection.
 */
public class CollectionEntry {
}
