/*
 * Holds the edited Shape and gives each of the four slider keys its starting position on a 0..100
 * scale derived from the shape's fields.
 */
package unnamed;

/**
 * The icon shape's settings: size (slider percent, at least 0.1), rotation (slider minus 180
 * degrees) and offset (slider minus 50, in hundredths). Changes go to the listener, which edits
 * the shape.
 */
public class ShapeSettingsFragment extends FloatSettingsFragmentBase {
    public static final class Offset {
        public float dx;
        public float dy;

        public void setDx(float dx) {
            this.dx = dx;
        }

        public void setDy(float dy) {
            this.dy = dy;
        }
    }

    public static final class Shape {
        public float size = 1f;
        public float rotation;
        public final Offset offset = new Offset();

        public void setSize(float size) {
            this.size = size;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

        public Offset getOffset() {
            return offset;
        }

        @Override
        public String toString() {
            return "Shape(size=" + size + ", rotation=" + rotation + ", dx=" + offset.dx + ", dy=" + offset.dy + ")";
        }
    }

    public Shape shape = new Shape();

    public Shape getShape() {
        return shape;
    }

    @Override
    protected String[] keys() {
        return new String[]{"scale", "angle", "horizon_dist", "vertical_dist"};
    }

    @Override
    protected float initial(String key) {
        switch (key) {
            case "scale":
                // Size 1 gives 100; size 0.5 gives 50.
                return shape.size * 100f;
            case "angle":
                // Maps -180..180 degrees onto 0..100: rotation 90 gives 270 * 100 / 360 = 75, and
                // 0 sits at 50.
                return (shape.rotation + 180f) * 100f / 360f;
            case "horizon_dist":
                // A zero offset sits at the middle, 50; dx 0.1 gives 60.
                return shape.offset.dx * 100f + 50f;
            // Every key other than the first three, not only "vertical_dist", gets the dy
            // position.
            default:
                return shape.offset.dy * 100f + 50f;
        }
    }
}
