package unnamed;

/** A node of a layout tree: its depth below the root and whether it is attached to an owner. */
public class TreeNode {
    public int depth;
    public boolean attached;

    public boolean isAttached() {
        return attached;
    }

    public int getDepth() {
        return depth;
    }
}
