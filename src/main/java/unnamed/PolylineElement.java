/*
 * Shape element whose tag name is polyline and which holds a float array of points.
 */
package unnamed;

public class PolylineElement extends ShapeElement {
    public float[] points;

    @Override
    public String getTagName() {
        return "polyline";
    }
}
