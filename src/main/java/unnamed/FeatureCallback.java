package unnamed;

/**
 * A key object: which optional feature a call needs (kind 23 a purchase flow), the default one
 * (DEFAULT), or the node key of the drag tree (DRAG_NODE_KEY). Keys compare by identity.
 */
public class FeatureCallback {
    public static final FeatureCallback DEFAULT = new FeatureCallback(0);
    public static final FeatureCallback DRAG_NODE_KEY = new FeatureCallback(1);

    public final int kind;

    public FeatureCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "FeatureCallback(" + kind + ")";
    }
}
