package unnamed;

/**
 * A drawn shape, named by its kind (EllipseShape).
 */
public abstract class ShapeBase {
    public abstract String getShapeName();
}
