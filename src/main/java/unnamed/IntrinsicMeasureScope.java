package unnamed;

/**
 * The scope a layout modifier's intrinsic size queries run in.
 */
public interface IntrinsicMeasureScope {
}
