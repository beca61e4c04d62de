package unnamed;

/** The measure pass of a node: how its parent measured it, its alignment lines and layout state. */
public class MeasurePass {
    public final UiLayoutNode node;
    public int measuredByParent = 3;
    public final AlignmentLinesState alignmentLines = new AlignmentLinesState();
    public boolean duringAlignmentLinesQuery;
    public LayoutDelegate layoutDelegate;
    public boolean placed;

    public MeasurePass(UiLayoutNode node) {
        this.node = node;
    }

    public LayoutCoordinator getInnerCoordinator() {
        return node.nodes.innerCoordinator;
    }

    /** Lays out the node's children again, which brings the alignment lines up to date. */
    public void layoutChildren() {
        alignmentLines.dirty = false;
    }

    /** The node was placed by its parent. */
    public void onNodePlaced() {
        placed = true;
    }
}
