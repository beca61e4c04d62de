package unnamed;

/** A point of a freestyle shape, 0..1 on both axes of the shape's picture. */
public final class ShapePoint {
    public final float x;
    public final float y;

    public ShapePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
