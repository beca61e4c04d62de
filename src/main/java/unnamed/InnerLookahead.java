package unnamed;

/** The lookahead side of a node's inner coordinator; alignment lines come from the lookahead pass. */
public final class InnerLookahead extends LookaheadHandle {
    public final LayoutNodeProxy coordinator;

    public InnerLookahead(LayoutNodeProxy coordinator) {
        this.coordinator = coordinator;
    }

    public int calculateAlignmentLine(AlignmentKey alignmentLine) {
        LookaheadPass pass = coordinator.layoutNode.layoutDelegate.lookaheadPass;
        pass.layoutChildren();
        Integer value = pass.alignmentLines.lineValues.get(alignmentLine);
        return value != null ? value : Integer.MIN_VALUE;
    }
}
