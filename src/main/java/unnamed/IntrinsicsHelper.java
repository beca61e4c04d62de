package unnamed;

/** Answers a node's intrinsic size queries through the node's measure policy. */
public class IntrinsicsHelper {
    public final Object layoutNode;

    public IntrinsicsHelper(UiNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    public IntrinsicPolicy getMeasurePolicy() {
        return (IntrinsicPolicy) ((UiNode) layoutNode).measurePolicy;
    }
}
