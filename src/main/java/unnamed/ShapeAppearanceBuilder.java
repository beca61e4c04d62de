package unnamed;

/**
 * The look of a shape's outline: how each corner is cut and how big it is, and how each edge is
 * drawn (the edges are straight here).
 */
public class ShapeAppearanceBuilder {
    public CornerTreatment topLeftCorner = new CornerTreatment();
    public CornerTreatment topRightCorner = new CornerTreatment();
    public CornerTreatment bottomRightCorner = new CornerTreatment();
    public CornerTreatment bottomLeftCorner = new CornerTreatment();
    public CornerSize topLeftSize = new CornerSize(0);
    public CornerSize topRightSize = new CornerSize(0);
    public CornerSize bottomRightSize = new CornerSize(0);
    public CornerSize bottomLeftSize = new CornerSize(0);
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    /** kind 0: a rectangle with square corners until sizes are set. */
    public ShapeAppearanceBuilder(int kind) {
    }
}
