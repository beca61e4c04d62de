package unnamed;

/**
 * An entry of a DataAccessor.
 */
public class AccessorEntry {
}
