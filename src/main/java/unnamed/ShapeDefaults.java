package unnamed;

/** Defaults of icon shapes: the shape used when none is chosen. */
public class ShapeDefaults {
    public AdaptiveIconShape defaultShape = AdaptiveIconShape.DEFAULT;
}
