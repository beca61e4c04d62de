package unnamed;

/**
 * A shape's outline under the short names the black-yellow and heart battery widgets use:
 * corners a-d (top left, top right, bottom right, bottom left), their sizes e-h in the same
 * order, edges i-l (top, right, bottom, left).
 */
public class rm5 {
    public CornerTreatment a = new CornerTreatment();
    public CornerTreatment b = new CornerTreatment();
    public CornerTreatment c = new CornerTreatment();
    public CornerTreatment d = new CornerTreatment();
    public CornerSize e = new CornerSize(0);
    public CornerSize f = new CornerSize(0);
    public CornerSize g = new CornerSize(0);
    public CornerSize h = new CornerSize(0);
    public Object i;
    public Object j;
    public Object k;
    public Object l;

    /** kind 0: a rectangle with square corners until sizes are set. */
    public rm5(int kind) {
    }

    /** The same outline as the ShapeModel the shape drawables draw. */
    ShapeModel toShapeModel() {
        ShapeModel model = new ShapeModel(0);
        model.topLeftCorner = a;
        model.topRightCorner = b;
        model.bottomRightCorner = c;
        model.bottomLeftCorner = d;
        model.topLeftSize = e;
        model.topRightSize = f;
        model.bottomRightSize = g;
        model.bottomLeftSize = h;
        model.topEdge = i;
        model.rightEdge = j;
        model.bottomEdge = k;
        model.leftEdge = l;
        return model;
    }
}
