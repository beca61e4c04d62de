package unnamed;

/**
 * A shape element of a drawing, named by its tag (PolylineElement).
 */
public abstract class ShapeElement {
    public abstract String getTagName();
}
