package unnamed;

/**
 * An icon shape offered in the icon editor: the shape and its kind (1 a one-cell icon shape;
 * 2, 4 and 8 the capsule sizes 1x2, 2x1 and 2x2).
 */
public class IconShapeOption2 {
    public final int kind;
    public final AdaptiveIconShape shape;

    public IconShapeOption2(int kind, AdaptiveIconShape shape) {
        this.kind = kind;
        this.shape = shape;
    }

    /** The kind as the shape list reads it: 2, 4 and 8 pick the capsule size labels. */
    public int getSizeFlag() {
        return kind;
    }
}
