package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the layout tree: its children, its coordinator chain, its two layout passes and the
 * policy that measures it.
 */
public class UiLayoutNode extends TreeNode {
    public final NodeChain nodes = new NodeChain();
    /** The same chain as nodes. */
    public final NodeChain nodeChain = nodes;
    public final LayoutPasses layoutDelegate = new LayoutPasses(this);
    public NodeMeasurePolicy measurePolicy;
    protected final NodeVector childNodes = new NodeVector();
    private ViewHelper intrinsics;

    public NodeVector children() {
        return childNodes;
    }

    public void addChild(UiLayoutNode child) {
        childNodes.add(child);
        child.depth = depth + 1;
        child.attached = attached;
    }

    /** The measurables of the children for the lookahead pass. */
    public List<Object> lookaheadChildren() {
        return new ArrayList<>(childNodes.asList());
    }

    /** Holds this node's measure policy for intrinsic size queries. */
    public ViewHelper intrinsics() {
        if (intrinsics == null) {
            intrinsics = new ViewHelper(this, measurePolicy);
        }
        return intrinsics;
    }
}
