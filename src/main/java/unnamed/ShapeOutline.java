package unnamed;

/**
 * The outline of a shape at a given size: the base of the outline kinds (a plain rectangle,
 * ValueEquality, keyed by its bounds; rounded or free-form outlines).
 */
public abstract class ShapeOutline {
}
