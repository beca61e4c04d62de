package unnamed;

/**
 * A reference from a node to a neighbour.
 */
public class NodeRef {
}
