package unnamed;

/**
 * The lookahead pass of a node: how its parent measured it (measuredByParent, 3 = not measured
 * in a layout block), its alignment lines and layout state.
 */
public class LookaheadPass {
    public final UiLayoutNode node;
    public int measuredByParent = 3;
    public final AlignmentLinesState alignmentLines = new AlignmentLinesState();
    public boolean duringAlignmentQuery;
    public final NodeLayoutState nodeState = new NodeLayoutState();

    public LookaheadPass(UiLayoutNode node) {
        this.node = node;
    }

    /** The node's inner coordinator. */
    public LayoutCoordinator coordinator() {
        return node.nodes.innerCoordinator;
    }

    /** Lays out the node's children again (their alignment lines are then up to date). */
    public void layoutChildren() {
        NodeVector children = node.children();
        for (int i = 0; i < children.size; i++) {
            ((UiLayoutNode) children.content[i]).layoutDelegate.lookaheadPass.nodeState.layoutPending = false;
        }
        alignmentLines.dirty = false;
    }

    public void placeChildren() {
        layoutChildren();
    }
}
