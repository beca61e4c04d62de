package unnamed;

/** Finds the index a value (e.g. a character) has in a table; -1 when it has none. */
public interface IndexLookup {
    int findIndex(Object value);
}
