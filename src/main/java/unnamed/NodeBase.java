package unnamed;

/**
 * A node of a drawing's tree: its parent (null at the root) and its shape name.
 */
public abstract class NodeBase {
    public NodeBase parent;
    
    public abstract String getShapeName();
}
