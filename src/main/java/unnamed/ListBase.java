package unnamed;

/**
 * Base of the primitive lists (FloatList).
 */
public abstract class ListBase {
}
