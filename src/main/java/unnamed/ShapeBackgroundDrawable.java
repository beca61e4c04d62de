package unnamed;

/** A filled rounded background, as the battery widget backgrounds name it (see MaterialShapeDrawable). */
public class ShapeBackgroundDrawable extends MaterialShapeDrawable {
    /** The shared default state (none). */
    public static final Object sharedState = null;

    public ShapeBackgroundDrawable(ShapeModel model) {
        super(model);
    }
}
