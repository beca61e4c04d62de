/*
 * Shape subtype reporting the name "ellipse", with four public ShapeLength fields for callers to
 * assign.
 */
package unnamed;

public final class EllipseShape extends ShapeBase {

    public ShapeLength fillPaint;
    public ShapeLength strokePaint;
    public ShapeLength shadowPaint;
    public ShapeLength textPaint;

    @Override
    public final String getShapeName() {
        return "ellipse";
    }
}
