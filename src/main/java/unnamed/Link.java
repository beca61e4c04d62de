package unnamed;

/**
 * A link between nodes.
 */
public class Link {
}
