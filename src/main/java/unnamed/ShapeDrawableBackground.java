package unnamed;

/** A dialog's background shape (the alert builder's), whose corners can be rounded. */
public class ShapeDrawableBackground extends MaterialShapeDrawable {
}
