package unnamed;

/**
 * The scope intrinsic size queries run in.
 */
public interface IntrinsicScope {
}
