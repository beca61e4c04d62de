package unnamed;

/**
 * An element of a drawing.
 */
public abstract class ElementBase {
}
