package unnamed;

/** A shape's bounds, as the clip shapes name a FloatRect. */
public class BoundsRect extends FloatRect {
    public BoundsRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
