package unnamed;

/** A node of a modifier chain: the kinds of nodes from here on (aggregateKindSet) and its coordinator. */
public class ChainNode {
    public int aggregateKindSet;
    public LayoutCoordinator coordinator;
    public ChainNode parent;
    public ChainNode child;
}
