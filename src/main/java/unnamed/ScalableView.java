package unnamed;

/**
 * A view a FloatProperty scales.
 */
public interface ScalableView {
}
