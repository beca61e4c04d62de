package unnamed;

/** The result of measuring a lookahead delegate: it can be placed. */
public interface MeasuredPlaceable {
}
