package unnamed;

/** The measure policy of a node's children, for the lookahead pass's intrinsic queries. */
public interface ChildMeasurePolicy extends IntrinsicPolicy {
}
