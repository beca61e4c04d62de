package unnamed;

/**
 * A source of an array of elements.
 */
public interface ElementSource {
    Object[] elements();
}
