package unnamed;

/** A node's two layout passes: the lookahead pass and the measure pass. */
public class LayoutPasses {
    public final LookaheadPass lookaheadPass;
    public final MeasurePass measurePass;

    public LayoutPasses(UiLayoutNode node) {
        this.lookaheadPass = new LookaheadPass(node);
        this.measurePass = new MeasurePass(node);
    }
}
