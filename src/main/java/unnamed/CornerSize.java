package unnamed;

/** The size of a shape's corner, in pixels. */
public class CornerSize {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }
}
