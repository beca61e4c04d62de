package unnamed;

/** A corner radius in pixels, as the battery widget backgrounds name it. */
public class CornerRadius extends CornerSize {
    public CornerRadius(float radius) {
        super(radius);
    }
}
