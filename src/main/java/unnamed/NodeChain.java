package unnamed;

/** A node's chain of coordinators; innerCoordinator measures the node's children. */
public class NodeChain {
    public LayoutCoordinator innerCoordinator;
}
