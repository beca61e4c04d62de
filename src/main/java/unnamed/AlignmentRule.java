package unnamed;

/**
 * Places content of a packed size inside a packed space; gives the packed offset.
 */
public interface AlignmentRule {
    long align(long size, long space, LayoutDir layoutDir);
}
