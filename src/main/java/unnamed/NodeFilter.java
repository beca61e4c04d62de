package unnamed;

/**
 * Picks nodes of a drawing's tree (RootPathFilter: the root).
 */
public interface NodeFilter {
    boolean accept(Node node);
}
