package unnamed;

/** An item sorted by a key of its own. */
public class SortEntry {
    public Comparable sortKey;
}
