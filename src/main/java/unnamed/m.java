package unnamed;

/** A corner radius in pixels, under the short name the battery widgets use. */
public class m extends CornerRadius {
    public m(float radius) {
        super(radius);
    }
}
