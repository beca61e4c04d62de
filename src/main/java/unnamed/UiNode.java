package unnamed;

import java.util.List;

/** A layout node as the inner coordinator sees it: placed or not, drawn, hit-tested in z order. */
public class UiNode extends UiLayoutNode {
    public Object lookaheadRoot;
    public boolean placed;
    private IntrinsicsHelper intrinsicsHelper;

    public boolean isPlaced() {
        return placed;
    }

    /** The children in drawing order (this tree keeps them in that order). */
    public NodeVector getZSortedChildren() {
        return childNodes;
    }

    public NodeVector getChildNodes() {
        return childNodes;
    }

    public List<Object> getChildMeasurables() {
        return lookaheadChildren();
    }

    public IntrinsicsHelper getIntrinsicsHelper() {
        if (intrinsicsHelper == null) {
            intrinsicsHelper = new IntrinsicsHelper(this);
        }
        return intrinsicsHelper;
    }

    /** Draws the node through its outermost coordinator. */
    public void draw(CanvasHolder canvas, LayerHandle layer) {
        LayoutCoordinator coordinator = nodes.innerCoordinator;
        if (coordinator != null) {
            coordinator.performDraw(canvas, layer);
        }
    }
}
