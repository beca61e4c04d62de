package unnamed;

/**
 * A paint setting of a shape (fill, stroke, shadow, text).
 */
public class ShapeLength {
}
