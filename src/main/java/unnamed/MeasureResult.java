package unnamed;

/**
 * The result of measuring a layout (what a measure policy gives).
 */
public interface MeasureResult {
}
