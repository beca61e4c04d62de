package unnamed;

/** A node's layout state (1 measuring, 2 laying out, 0 idle) and its pending work. */
public class NodeLayoutState {
    public int layoutState;
    public boolean measurePending;
    public boolean layoutPending;
}
